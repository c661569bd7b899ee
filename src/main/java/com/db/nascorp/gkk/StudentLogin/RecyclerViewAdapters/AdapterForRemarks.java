/*
 * RecyclerView adapter that shows each Remarks entry as a row from layout_for_remarks.
 * MyViewHolder caches the date, remark and teacher text views when the row is created, and
 * onBindViewHolder fills them from the list element at the bound position.
 */
package com.db.nascorp.gkk.StudentLogin.RecyclerViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.StudentLogin.Entity.Remarks.Remarks;

import java.util.List;

public class AdapterForRemarks extends RecyclerView.Adapter<AdapterForRemarks.MyViewHolder> {
    private Context mContext;
    /**
     * Stored by reference, not copied; it must be non-null because getItemCount calls size() on
     * it.
     */
    private List<Remarks> mList;

    public AdapterForRemarks(Context mContext, List<Remarks> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // supplies the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_remarks, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null date from JSON reaches setText, which shows empty text.
        holder.tv_remark_date.setText(mList.get(position).getDate());
        holder.tv_remark.setText(mList.get(position).getRemark());
        holder.tv_remark_teacher.setText(mList.get(position).getTeacher());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_remark_date, tv_remark, tv_remark_teacher;

        public MyViewHolder(View view) {
            super(view);
            tv_remark_date = view.findViewById(R.id.tv_remark_date);
            tv_remark = view.findViewById(R.id.tv_remark);
            tv_remark_teacher = view.findViewById(R.id.tv_remark_teacher);
        }
    }
}
