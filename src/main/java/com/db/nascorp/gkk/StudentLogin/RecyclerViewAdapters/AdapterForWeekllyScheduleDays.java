/*
 * Renders a weekly timetable with one row per Days entry. Each row shows the day's name in a
 * colored label and nests a RecyclerView that lists that day's periods through
 * AdapterForWeekllyScheduleDaysDetails. The row's position modulo 7 picks the label colors and a
 * color code from 1 to 7. That code is passed to the nested adapter so its period cells use a
 * lighter shade of the same palette. Every bind builds a new GridLayoutManager and a new nested
 * adapter, so a recycled row never keeps the periods of the day it showed before.
 */
package com.db.nascorp.gkk.StudentLogin.RecyclerViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.StudentLogin.Entity.WeekllySchedule.Days;

import java.util.List;

public class AdapterForWeekllyScheduleDays extends RecyclerView.Adapter<AdapterForWeekllyScheduleDays.MyViewHolder> {

    /**
     * Used to resolve color resources and passed on to each nested layout manager and nested
     * adapter created during binding.
     */
    private Context mContext;
    /**
     * Each Days entry supplies the label text and the periods list for its row; the list must not
     * be null because getItemCount calls size() on it.
     */
    private List<Days> mList;

    public AdapterForWeekllyScheduleDays(Context mContext,List<Days> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup,int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; inflating against
        // the parent still lets the row's layout params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_for_weeklly_online_schedule_days,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {

        // When the list is empty, getItemCount returns 0 and no bind happens, so in practice this
        // check only matters if the list shrinks without the adapter being notified.
        if(mList != null && mList.size() > 0) {
            holder.tv_days.setText(mList.get(position).getName());

            // The palette repeats every seven rows, and the color code passed below is always
            // (position % 7) + 1; for example, position 8 gives 8 % 7 = 1, so the row gets the
            // tuesday colors and code 2.
            if((position%7) == 0 ) {
                holder.tv_days.setBackgroundColor(mContext.getResources().getColor(R.color.color_monday_light));
                holder.tv_days.setTextColor(mContext.getResources().getColor(R.color.color_monday_dark));


                // The span count equals the number of periods, so all periods sit in a single row
                // of the grid. A day with no periods gets one span, because GridLayoutManager
                // rejects a span count below 1. getPeriods() must be non-null.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext,Math.max(1, mList.get(position).getPeriods().size()));
                holder.RV_dayWithDetails.setLayoutManager(layoutManager);
                holder.RV_dayWithDetails.setItemAnimator(new DefaultItemAnimator());

                // The third argument is the color code the details adapter maps to a cell
                // background; the periods list is passed by reference, not copied.
                AdapterForWeekllyScheduleDaysDetails adapterForWeekllyScheduleDaysDetails = new AdapterForWeekllyScheduleDaysDetails(mContext,
                        mList.get(position).getPeriods(),1);

                // A new adapter is set on every bind rather than reused, which replaces whatever
                // the recycled holder's nested list showed before.
                holder.RV_dayWithDetails.setAdapter(adapterForWeekllyScheduleDaysDetails);
                // Declares that content changes do not change the nested RecyclerView's own size,
                // letting it skip a full relayout of itself on updates.
                holder.RV_dayWithDetails.setHasFixedSize(true);
                adapterForWeekllyScheduleDaysDetails.notifyDataSetChanged();
            }
            else if((position%7) == 1 ) {
                holder.tv_days.setBackgroundColor(mContext.getResources().getColor(R.color.color_tuesday_light));
                holder.tv_days.setTextColor(mContext.getResources().getColor(R.color.color_tuesday_dark));

                // Same single-row grid as in the first branch: one span per period, with at least
                // one span.
                GridLayoutManager layoutManager = new GridLayoutManager(mContext,Math.max(1, mList.get(position).getPeriods().size()));
                holder.RV_dayWithDetails.setLayoutManager(layoutManager);
                holder.RV_dayWithDetails.setItemAnimator(new DefaultItemAnimator());

                AdapterForWeekllyScheduleDaysDetails adapterForWeekllyScheduleDaysDetails = new AdapterForWeekllyScheduleDaysDetails(mContext,
                        mList.get(position).getPeriods(),2);
                holder.RV_dayWithDetails.setAdapter(adapterForWeekllyScheduleDaysDetails);
                holder.RV_dayWithDetails.setHasFixedSize(true);
                adapterForWeekllyScheduleDaysDetails.notifyDataSetChanged();
            }
            else if((position%7) == 2 ) {
                holder.tv_days.setBackgroundColor(mContext.getResources().getColor(R.color.color_wed_light));
                holder.tv_days.setTextColor(mContext.getResources().getColor(R.color.color_wed_dark));

                GridLayoutManager layoutManager = new GridLayoutManager(mContext,Math.max(1, mList.get(position).getPeriods().size()));
                holder.RV_dayWithDetails.setLayoutManager(layoutManager);
                holder.RV_dayWithDetails.setItemAnimator(new DefaultItemAnimator());

                AdapterForWeekllyScheduleDaysDetails adapterForWeekllyScheduleDaysDetails = new AdapterForWeekllyScheduleDaysDetails(mContext,
                        mList.get(position).getPeriods(),3);
                holder.RV_dayWithDetails.setAdapter(adapterForWeekllyScheduleDaysDetails);
                holder.RV_dayWithDetails.setHasFixedSize(true);
                adapterForWeekllyScheduleDaysDetails.notifyDataSetChanged();
            }
            else if((position%7) == 3 ) {
                holder.tv_days.setBackgroundColor(mContext.getResources().getColor(R.color.color_thur_light));
                holder.tv_days.setTextColor(mContext.getResources().getColor(R.color.color_thur_dark));

                GridLayoutManager layoutManager = new GridLayoutManager(mContext,Math.max(1, mList.get(position).getPeriods().size()));
                holder.RV_dayWithDetails.setLayoutManager(layoutManager);
                holder.RV_dayWithDetails.setItemAnimator(new DefaultItemAnimator());

                AdapterForWeekllyScheduleDaysDetails adapterForWeekllyScheduleDaysDetails = new AdapterForWeekllyScheduleDaysDetails(mContext,
                        mList.get(position).getPeriods(),4);
                holder.RV_dayWithDetails.setAdapter(adapterForWeekllyScheduleDaysDetails);
                holder.RV_dayWithDetails.setHasFixedSize(true);
                adapterForWeekllyScheduleDaysDetails.notifyDataSetChanged();
            }
            else if((position%7) == 4 ) {
                holder.tv_days.setBackgroundColor(mContext.getResources().getColor(R.color.color_fri_light));
                holder.tv_days.setTextColor(mContext.getResources().getColor(R.color.color_fri_dark));

                GridLayoutManager layoutManager = new GridLayoutManager(mContext,Math.max(1, mList.get(position).getPeriods().size()));
                holder.RV_dayWithDetails.setLayoutManager(layoutManager);
                holder.RV_dayWithDetails.setItemAnimator(new DefaultItemAnimator());

                AdapterForWeekllyScheduleDaysDetails adapterForWeekllyScheduleDaysDetails = new AdapterForWeekllyScheduleDaysDetails(mContext,
                        mList.get(position).getPeriods(),5);
                holder.RV_dayWithDetails.setAdapter(adapterForWeekllyScheduleDaysDetails);
                holder.RV_dayWithDetails.setHasFixedSize(true);
                adapterForWeekllyScheduleDaysDetails.notifyDataSetChanged();
            }
            else if((position%7) == 5 ) {
                holder.tv_days.setBackgroundColor(mContext.getResources().getColor(R.color.color_saturday_light));
                holder.tv_days.setTextColor(mContext.getResources().getColor(R.color.color_saturday_dark));

                GridLayoutManager layoutManager = new GridLayoutManager(mContext,Math.max(1, mList.get(position).getPeriods().size()));
                holder.RV_dayWithDetails.setLayoutManager(layoutManager);
                holder.RV_dayWithDetails.setItemAnimator(new DefaultItemAnimator());

                AdapterForWeekllyScheduleDaysDetails adapterForWeekllyScheduleDaysDetails = new AdapterForWeekllyScheduleDaysDetails(mContext,
                        mList.get(position).getPeriods(),6);
                holder.RV_dayWithDetails.setAdapter(adapterForWeekllyScheduleDaysDetails);
                holder.RV_dayWithDetails.setHasFixedSize(true);
                adapterForWeekllyScheduleDaysDetails.notifyDataSetChanged();
            }
            else if((position%7) == 6 ) {
                // The seventh slot reuses the monday label colors, and code 7 is mapped by the
                // details adapter to the monday lighter shade as well, so rows 0 and 6 look alike.
                holder.tv_days.setBackgroundColor(mContext.getResources().getColor(R.color.color_monday_light));
                holder.tv_days.setTextColor(mContext.getResources().getColor(R.color.color_monday_dark));

                GridLayoutManager layoutManager = new GridLayoutManager(mContext,Math.max(1, mList.get(position).getPeriods().size()));
                holder.RV_dayWithDetails.setLayoutManager(layoutManager);
                holder.RV_dayWithDetails.setItemAnimator(new DefaultItemAnimator());

                AdapterForWeekllyScheduleDaysDetails adapterForWeekllyScheduleDaysDetails = new AdapterForWeekllyScheduleDaysDetails(mContext,
                        mList.get(position).getPeriods(),7);
                holder.RV_dayWithDetails.setAdapter(adapterForWeekllyScheduleDaysDetails);
                holder.RV_dayWithDetails.setHasFixedSize(true);
                adapterForWeekllyScheduleDaysDetails.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per day, so the outer list length is exactly the number of rows shown.
        return mList.size();
    }

    /**
     * Holds the views found once per inflated row so binding does not repeat findViewById for
     * every scroll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_days;
        private RecyclerView RV_dayWithDetails;
        private LinearLayout ll_size;


        public MyViewHolder(View view)
        {
            super(view);

            tv_days = view.findViewById(R.id.tv_days);
            RV_dayWithDetails = view.findViewById(R.id.RV_dayWithDetails);

            ll_size = view.findViewById(R.id.ll_size);


        }
    }
}
