/*
 * Binds one row per AdmTable entry into layout_for_admission. The entry's name and the first four
 * numbers of its data array go into the enquiries, form sales, registration and admission columns,
 * in that order. Rows whose data is null are left untouched, and any exception is printed.
 */
package com.db.nascorp.gkk.AdminLogin.RecyclerViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.AdminLogin.Entity.Admission.AdmTable;
import com.db.nascorp.gkk.R;

import java.util.List;

public class AdapterForAdmissionSummery extends RecyclerView.Adapter<AdapterForAdmissionSummery.MyViewHolder> {
    private List<AdmTable> admTable;
    private Context mContext;

    public AdapterForAdmissionSummery(Context mContext, List<AdmTable> admTable) {
        this.mContext = mContext;
        this.admTable = admTable;
    }

    @Override
    public AdapterForAdmissionSummery.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_admission, parent, false);
        return new AdapterForAdmissionSummery.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterForAdmissionSummery.MyViewHolder holder, int position) {
        try {
            // Only null is checked, so the array needs at least four entries. With two entries,
            // the class, enquiries and form sales texts are set, then index 2 throws. The catch
            // below then leaves registration and admission as the recycled holder had them.
            if (admTable.get(position).getData() != null) {
                holder.tv_class.setText(admTable.get(position).getName());
                holder.tv_enquiries.setText(String.valueOf(admTable.get(position).getData()[0]));
                holder.tv_form_sales.setText(String.valueOf(admTable.get(position).getData()[1]));
                holder.tv_registration.setText(String.valueOf(admTable.get(position).getData()[2]));
                holder.tv_admission.setText(String.valueOf(admTable.get(position).getData()[3]));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null admTable makes this throw, so the list passed to the constructor must be
        // non-null.
        return admTable.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_class;
        private TextView tv_enquiries;
        private TextView tv_form_sales;
        private TextView tv_registration;
        private TextView tv_admission;

        public MyViewHolder(View view) {
            super(view);
            tv_class = view.findViewById(R.id.tv_class);
            tv_enquiries = view.findViewById(R.id.tv_enquiries);
            tv_form_sales = view.findViewById(R.id.tv_form_sales);
            tv_registration = view.findViewById(R.id.tv_registration);
            tv_admission = view.findViewById(R.id.tv_admission);

        }
    }

}
