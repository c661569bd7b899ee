/*
 * RecyclerView adapter that turns a list of HomeWorkDetails into rows inflated from
 * layout_for_homework_events. onCreateViewHolder inflates a row and MyViewHolder looks up its two
 * text views once; onBindViewHolder then writes the subject and description of the item at the
 * bound position.
 */
package com.db.nascorp.gkk.StudentLogin.RecyclerViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.StudentLogin.Entity.HomeWork.HomeWorkDetails;

import java.util.List;

public class AdapterForHomeworkEvents extends RecyclerView.Adapter<AdapterForHomeworkEvents.MyViewHolder> {
    private Context mContext;
    /**
     * Stored by reference, not copied; it must be non-null because getItemCount calls size() on
     * it.
     */
    private List<HomeWorkDetails> mList;
    private String mUserType;

    public AdapterForHomeworkEvents(Context mContext, List<HomeWorkDetails> mList, String mUserType) {
        this.mContext = mContext;
        this.mList = mList;
        this.mUserType = mUserType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // supplies the row's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_homework_events, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_hw_subject.setText(mList.get(position).getSubject());
        holder.tv_hw_description.setText(mList.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        // This count bounds the positions RecyclerView passes to onBindViewHolder to 0 through
        // size-1.
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_hw_subject, tv_hw_description;

        public MyViewHolder(View view) {
            super(view);
            tv_hw_subject = view.findViewById(R.id.tv_hw_subject);
            tv_hw_description = view.findViewById(R.id.tv_hw_description);
        }
    }
}
