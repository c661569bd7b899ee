/*
 * Fills the period cells inside one day of the weekly timetable. The cell background comes from
 * the color code chosen by the parent row, and the texts depend on the UserType value stored in
 * the LoginDetails preferences. Students see the subject with the teacher in parentheses. Teachers
 * and admins see the section name with the subject in parentheses.
 */
package com.db.nascorp.gkk.StudentLogin.RecyclerViewAdapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.StudentLogin.Entity.WeekllySchedule.PeriodsDetails;

import java.util.List;

public class AdapterForWeekllyScheduleDaysDetails extends RecyclerView.Adapter<AdapterForWeekllyScheduleDaysDetails.MyViewHolder> {

    private Context mContext;
    private List<PeriodsDetails> mList;
    /**
     * Values 1 to 7 pick a background; any other value leaves the background from the inflated
     * layout.
     */
    private int mColorCode;

    public AdapterForWeekllyScheduleDaysDetails(Context mContext, List<PeriodsDetails> mList,int mColorCode) {
        this.mContext = mContext;
        this.mList = mList;
        this.mColorCode = mColorCode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup,int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_for_weeklly_online_schedule_days_details,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {

        // Preferences are read on every bind, so a changed user type shows up the next time a cell
        // is bound.
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
        // An empty default matches neither user-type branch, so the text views keep whatever they
        // held before.
        String userType = mSharedPreferences.getString("UserType", "");

        // Codes 1 to 6 map to monday through saturday lighter shades, and code 7 maps back to
        // monday.
        if(mColorCode == 1)
        {
            holder.ll_size.setBackgroundColor(mContext.getResources().getColor(R.color.color_monday_lighter));
        }
        else if(mColorCode == 2)
        {
            holder.ll_size.setBackgroundColor(mContext.getResources().getColor(R.color.color_tuesday_lighter));
        }
        else if(mColorCode == 3)
        {
            holder.ll_size.setBackgroundColor(mContext.getResources().getColor(R.color.color_wed_lighter));
        }
        else if(mColorCode == 4)
        {
            holder.ll_size.setBackgroundColor(mContext.getResources().getColor(R.color.color_thur_lighter));
        }
        else if(mColorCode == 5)
        {
            holder.ll_size.setBackgroundColor(mContext.getResources().getColor(R.color.color_fri_lighter));
        }
        else if(mColorCode == 6)
        {
            holder.ll_size.setBackgroundColor(mContext.getResources().getColor(R.color.color_saturday_lighter));
        }
        else if(mColorCode == 7)
        {
            holder.ll_size.setBackgroundColor(mContext.getResources().getColor(R.color.color_monday_lighter));
        }

        try
        {
            if(userType != null )
            {
                if(userType.equalsIgnoreCase("student"))
                {
                    if(mList != null && mList.size() > 0 )
                    {
                        // A null subject is written as empty text so a recycled cell does not keep
                        // the previous period's subject.
                        if(mList.get(position).getSubjects() != null )
                        {
                            holder.tv_subject_name.setText(mList.get(position).getSubjects());
                        }
                        else
                        {
                            holder.tv_subject_name.setText("");
                        }

                        // The teacher name is shown in parentheses only when present and
                        // non-empty; a value X becomes "(X)".
                        if(mList.get(position).getEmployees() == null || mList.get(position).getEmployees().equalsIgnoreCase("") )
                        {
                            holder.tv_teacher_name.setText("");
                        }
                        else
                        {
                            holder.tv_teacher_name.setText("("+mList.get(position).getEmployees()+")");
                        }

                    }
                }
                else if(userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin"))
                {
                    if(mList != null && mList.size() > 0 ) {
                        if(mList.get(position).getSecName() != null )
                        {
                            holder.tv_subject_name.setText(mList.get(position).getSecName());
                        }
                        else
                        {
                            holder.tv_subject_name.setText("");
                        }
                        if(mList.get(position).getSubject() != null && !mList.get(position).getSubject().equalsIgnoreCase("")  )
                        {
                            holder.tv_teacher_name.setText("("+mList.get(position).getSubject()+")");
                        }
                        else
                        {
                            holder.tv_teacher_name.setText("");
                        }
                    }
                }

            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // The list must not be null; the parent passes a day's periods list straight through.
        return mList.size();
    }

    /**
     * Caches the cell's text views and its background container, which holds the day color.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_subject_name,tv_teacher_name;
        private LinearLayout ll_size;


        public MyViewHolder(View view)
        {
            super(view);

            tv_subject_name = view.findViewById(R.id.tv_subject_name);
            tv_teacher_name = view.findViewById(R.id.tv_teacher_name);
            ll_size = view.findViewById(R.id.ll_size);

        }
    }
}
