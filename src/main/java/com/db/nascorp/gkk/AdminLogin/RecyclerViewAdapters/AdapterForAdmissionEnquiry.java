/*
 * Binds one row per SoiTable entry into layout_for_enquriy, putting the entry's name into a class
 * column and each number from its data array into one of up to seven count columns in a fixed
 * order. onBindViewHolder first makes the six optional columns visible again, then picks a branch
 * by array length, fills the leading columns and hides the unused ones. The holder caches the
 * eight TextViews, so each bind only sets text and visibility. Any exception during a bind is
 * printed and leaves that row partly filled.
 */
package com.db.nascorp.gkk.AdminLogin.RecyclerViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.AdminLogin.Entity.Admission.SoiTable;
import com.db.nascorp.gkk.R;

import java.util.List;

public class AdapterForAdmissionEnquiry extends RecyclerView.Adapter<AdapterForAdmissionEnquiry.MyViewHolder> {
    /**
     * The adapter keeps the caller's list reference, so getItemCount and binding see whatever that
     * list holds; it must not be null, because getItemCount calls size() on it directly.
     */
    private List<SoiTable> soiTable;
    private Context mContext;

    public AdapterForAdmissionEnquiry(Context mContext, List<SoiTable> soiTable) {
        this.mContext = mContext;
        this.soiTable = soiTable;
    }

    @Override
    public AdapterForAdmissionEnquiry.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching the view to the RecyclerView itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_enquriy, parent, false);
        return new AdapterForAdmissionEnquiry.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterForAdmissionEnquiry.MyViewHolder holder, int position) {
        // A null data array throws at the first length check and is caught below, so the recycled
        // row keeps its old texts.
        try {
            // A null or empty list skips binding entirely; with an empty list getItemCount returns
            // 0, so no bind is requested anyway.
            if (soiTable != null && soiTable.size() > 0) {
                // Holders are recycled, so a row first bound with three values has four columns
                // hidden. Without this reset, a later seven-value row reusing that holder would
                // show gaps. The class and hording columns are never hidden, so they need no
                // reset.
                for (View column : new View[]{holder.tv_Newspaper, holder.tv_refrence, holder.tv_unknown, holder.tv_website, holder.tv_word_of_mouth, holder.tv_online})
                    column.setVisibility(View.VISIBLE);

                // Exactly one of the length checks below matches. Example: data of length 5 fills
                // indices 0 to 4 into hording through website and hides word_of_mouth and online.
                // A length of 0 or above 7 matches none, so the row keeps the texts from its
                // previous binding and its name is not set.
                if (soiTable.get(position).getData().length == 7) {

                    holder.tv_class.setText(soiTable.get(position).getName());
                    // String.valueOf turns each array element into its text form, and index 0
                    // feeds the hording column whatever the length.
                    holder.tv_hording.setText(String.valueOf(soiTable.get(position).getData()[0]));
                    holder.tv_Newspaper.setText(String.valueOf(soiTable.get(position).getData()[1]));
                    holder.tv_refrence.setText(String.valueOf(soiTable.get(position).getData()[2]));
                    holder.tv_unknown.setText(String.valueOf(soiTable.get(position).getData()[3]));
                    holder.tv_website.setText(String.valueOf(soiTable.get(position).getData()[4]));
                    holder.tv_word_of_mouth.setText(String.valueOf(soiTable.get(position).getData()[5]));
                    holder.tv_online.setText(String.valueOf(soiTable.get(position).getData()[6]));

                }
                if (soiTable.get(position).getData().length == 6) {

                    holder.tv_class.setText(soiTable.get(position).getName());
                    holder.tv_hording.setText(String.valueOf(soiTable.get(position).getData()[0]));
                    holder.tv_Newspaper.setText(String.valueOf(soiTable.get(position).getData()[1]));
                    holder.tv_refrence.setText(String.valueOf(soiTable.get(position).getData()[2]));
                    holder.tv_unknown.setText(String.valueOf(soiTable.get(position).getData()[3]));
                    holder.tv_website.setText(String.valueOf(soiTable.get(position).getData()[4]));
                    holder.tv_word_of_mouth.setText(String.valueOf(soiTable.get(position).getData()[5]));
                    holder.tv_online.setVisibility(View.GONE);
                }
                if (soiTable.get(position).getData().length == 5) {

                    holder.tv_class.setText(soiTable.get(position).getName());
                    holder.tv_hording.setText(String.valueOf(soiTable.get(position).getData()[0]));
                    holder.tv_Newspaper.setText(String.valueOf(soiTable.get(position).getData()[1]));
                    holder.tv_refrence.setText(String.valueOf(soiTable.get(position).getData()[2]));
                    holder.tv_unknown.setText(String.valueOf(soiTable.get(position).getData()[3]));
                    holder.tv_website.setText(String.valueOf(soiTable.get(position).getData()[4]));
                    holder.tv_word_of_mouth.setVisibility(View.GONE);
                    holder.tv_online.setVisibility(View.GONE);
                }
                if (soiTable.get(position).getData().length == 4) {

                    holder.tv_class.setText(soiTable.get(position).getName());
                    holder.tv_hording.setText(String.valueOf(soiTable.get(position).getData()[0]));
                    holder.tv_Newspaper.setText(String.valueOf(soiTable.get(position).getData()[1]));
                    holder.tv_refrence.setText(String.valueOf(soiTable.get(position).getData()[2]));
                    holder.tv_unknown.setText(String.valueOf(soiTable.get(position).getData()[3]));
                    holder.tv_website.setVisibility(View.GONE);
                    holder.tv_word_of_mouth.setVisibility(View.GONE);
                    holder.tv_online.setVisibility(View.GONE);
                }
                if (soiTable.get(position).getData().length == 3) {

                    holder.tv_class.setText(soiTable.get(position).getName());
                    holder.tv_hording.setText(String.valueOf(soiTable.get(position).getData()[0]));
                    holder.tv_Newspaper.setText(String.valueOf(soiTable.get(position).getData()[1]));
                    holder.tv_refrence.setText(String.valueOf(soiTable.get(position).getData()[2]));
                    holder.tv_unknown.setVisibility(View.GONE);
                    holder.tv_website.setVisibility(View.GONE);
                    holder.tv_word_of_mouth.setVisibility(View.GONE);
                    holder.tv_online.setVisibility(View.GONE);
                }
                if (soiTable.get(position).getData().length == 2) {

                    holder.tv_class.setText(soiTable.get(position).getName());
                    holder.tv_hording.setText(String.valueOf(soiTable.get(position).getData()[0]));
                    holder.tv_Newspaper.setText(String.valueOf(soiTable.get(position).getData()[1]));
                    holder.tv_refrence.setVisibility(View.GONE);
                    holder.tv_unknown.setVisibility(View.GONE);
                    holder.tv_website.setVisibility(View.GONE);
                    holder.tv_word_of_mouth.setVisibility(View.GONE);
                    holder.tv_online.setVisibility(View.GONE);
                }
                // A single value fills only the hording column, and every other count column is
                // hidden.
                if (soiTable.get(position).getData().length == 1) {

                    holder.tv_class.setText(soiTable.get(position).getName());
                    holder.tv_hording.setText(String.valueOf(soiTable.get(position).getData()[0]));
                    holder.tv_Newspaper.setVisibility(View.GONE);
                    holder.tv_refrence.setVisibility(View.GONE);
                    holder.tv_unknown.setVisibility(View.GONE);
                    holder.tv_website.setVisibility(View.GONE);
                    holder.tv_word_of_mouth.setVisibility(View.GONE);
                    holder.tv_online.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            // The failure is only printed, and the other rows are unaffected.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the adapter must be notified after the shared list
        // changes.
        return soiTable.size();
    }

    /**
     * Looks each column up once per inflated row, so binds reuse the references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_class;
        private TextView tv_hording;
        private TextView tv_Newspaper;
        private TextView tv_refrence;
        private TextView tv_unknown;
        private TextView tv_website;
        private TextView tv_word_of_mouth;
        private TextView tv_online;

        public MyViewHolder(View view) {
            super(view);
            tv_class = view.findViewById(R.id.tv_class);
            tv_hording = view.findViewById(R.id.tv_hording);
            tv_Newspaper = view.findViewById(R.id.tv_Newspaper);
            tv_refrence = view.findViewById(R.id.tv_refrence);
            tv_unknown = view.findViewById(R.id.tv_unknown);
            tv_website = view.findViewById(R.id.tv_website);
            tv_word_of_mouth = view.findViewById(R.id.tv_word_of_mouth);
            tv_online = view.findViewById(R.id.tv_online);
        }
    }

}
