/*
 * Shows staff entries in layout_for_mystudent rows and loads further pages as the list is scrolled
 * to its end. Binding the last row while cursor is non-zero and mHasNext is true calls
 * loadDataOnServer. That method sends the saved username and password with the cursor to
 * getAllStaff. A successful page is appended to the same list object passed in, and
 * setDataInStaffList installs a fresh adapter on rv_allStaff carrying the new cursor and flag.
 * Tapping a row packs that staff member's profile into a LoginDetails and opens TchProfileActivity
 * with it.
 */
package com.db.nascorp.gkk.AdminLogin.RecyclerViewAdapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.db.nascorp.gkk.AdminLogin.Entity.StudentInfo.Employees;
import com.db.nascorp.gkk.AndroidUtils.AndroidUtils;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.RestAPI.Api;
import com.db.nascorp.gkk.RestAPI.ApiInterface;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginData;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginDetails;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.Profile;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.User;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchProfileActivity;
import com.db.nascorp.gkk.TeacherLogin.Entity.MyStudent.MyStudent;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterForAllStaff extends RecyclerView.Adapter<AdapterForAllStaff.MyViewHolder> {
    private Context mContext;
    private List<Employees> staffList;
    /**
     * Paging position sent to the server; a value of 0 stops binding from requesting another page.
     */
    private int cursor;
    /**
     * The server's hn flag from the last page; false also stops page requests.
     */
    private boolean mHasNext;
    /**
     * Kept so setDataInStaffList can replace this adapter on the same RecyclerView.
     */
    private RecyclerView rv_allStaff;

    public AdapterForAllStaff(Context mContext, List<Employees> staffList, int cursor, boolean mHasNext, RecyclerView rv_allStaff) {
        this.staffList = staffList;
        this.mContext = mContext;
        this.cursor = cursor;
        this.mHasNext = mHasNext;
        this.rv_allStaff = rv_allStaff;
    }

    /**
     * The rows reuse a student layout, so tv_enroll shows the staff code, tv_class_section the
     * mobile number and tv_dob the department.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircularImageView iv_CircularImageViewChat;
        private TextView tv_name;
        private TextView tv_enroll;
        private TextView tv_dob;
        private TextView tv_class_section;
        private TextView tv_load_more;
        private LinearLayout cv_Student;

        public MyViewHolder(View view) {
            super(view);
            iv_CircularImageViewChat = view.findViewById(R.id.iv_CircularImageViewChat);
            tv_name = view.findViewById(R.id.tv_name);
            tv_enroll = view.findViewById(R.id.tv_enroll);
            tv_class_section = view.findViewById(R.id.tv_class_section);
            tv_load_more = view.findViewById(R.id.tv_load_more);
            cv_Student = view.findViewById(R.id.cv_Student);
            tv_dob = view.findViewById(R.id.tv_dob);


        }
    }

    @Override
    public AdapterForAllStaff.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_mystudent, parent, false);
        return new AdapterForAllStaff.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AdapterForAllStaff.MyViewHolder holder, int position) {
        try {
            if (staffList != null && staffList.size() > 0) {
                // The shared layout's load-more label is hidden on every bind.
                holder.tv_load_more.setVisibility(View.GONE);
                // A null or empty image URL falls back to the default stu.png under
                // BASE_URL_After_Login.
                if (staffList.get(position).getImg() != null && !staffList.get(position).getImg().equalsIgnoreCase("")) {
                    Picasso.with(mContext).load(staffList.get(position).getImg()).into(holder.iv_CircularImageViewChat);
                } else {
                    Picasso.with(mContext).load(Api.BASE_URL_After_Login + "/images/stu.png").into(holder.iv_CircularImageViewChat);
                }

                // Blank text is set explicitly for missing values, so a recycled holder does not
                // keep the previous staff member's text.
                if (staffList.get(position).getName() != null && !staffList.get(position).getName().equalsIgnoreCase("")) {
                    holder.tv_name.setText(staffList.get(position).getName());
                } else {
                    holder.tv_name.setText("");
                }
                if (staffList.get(position).getMobileNo() != null && !staffList.get(position).getMobileNo().equalsIgnoreCase("")) {
                    holder.tv_class_section.setText(staffList.get(position).getMobileNo());
                } else {
                    holder.tv_class_section.setText("");
                }
                if (staffList.get(position).getCode() != null && !staffList.get(position).getCode().equalsIgnoreCase("")) {
                    holder.tv_enroll.setText(staffList.get(position).getCode());
                } else {
                    holder.tv_enroll.setText("");
                }
                if (staffList.get(position).getDept() != null && !staffList.get(position).getDept().equalsIgnoreCase("")) {
                    holder.tv_dob.setText("Dept : " + staffList.get(position).getDept());
                } else {
                    holder.tv_dob.setText("");
                }
                // Pagination trigger: with 20 rows, binding position 19 while cursor is 20 and
                // mHasNext is true starts a request, while a cursor of 0 or mHasNext false does
                // nothing.
                if (position == (staffList.size() - 1)) {
                    if (cursor != 0) {
                        if (mHasNext) {
                            loadDataOnServer();
                        }
                    }
                }
                // The listener captures this bind's position, so a tap reads the staff entry at
                // that index in the list.
                holder.cv_Student.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The three links below must exist before the chained getters further
                        // down, or those getters would return null and throw.
                        LoginData data = new LoginData();
                        User user = new User();
                        Profile profile = new Profile();
                        LoginDetails loginDetails = new LoginDetails();
                        loginDetails.setData(data);
                        data.setUser(user);
                        user.setProfile(profile);
                        // Status "1" is the value loadDataOnServer treats as success in a server
                        // reply.
                        loginDetails.setStatus("1");
                        loginDetails.getData().getUser().getProfile().setImg(staffList.get(position).getImg());
                        loginDetails.getData().getUser().getProfile().setName(staffList.get(position).getName());
                        loginDetails.getData().getUser().getProfile().setDepartment(staffList.get(position).getDept());
                        loginDetails.getData().getUser().getProfile().setDesignation(staffList.get(position).getDsgn());
                        loginDetails.getData().getUser().getProfile().setMobileNo(staffList.get(position).getMobileNo());

                        Intent intent = new Intent(mContext, TchProfileActivity.class);
                        intent.putExtra("LoginDetailsObj", loginDetails);
                        mContext.startActivity(intent);
                    }
                });


            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so the list given to the constructor must not be null.
        return staffList.size();
    }

    private void loadDataOnServer() {
        // Non-cancelable progress dialog; each outcome below dismisses it if it is still showing.
        final SweetAlertDialog pdBarDialog = new SweetAlertDialog(mContext, SweetAlertDialog.PROGRESS_TYPE);
        pdBarDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pdBarDialog.setTitleText(mContext.getResources().getString(R.string.pleaseWait));
        pdBarDialog.setCancelable(false);
        pdBarDialog.show();

        // Credentials come from the LoginDetails preferences file and default to empty strings
        // when absent.
        SharedPreferences mPrefs = mContext.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
        String uname = mPrefs.getString("Username", "");
        String pwd = mPrefs.getString("Password", "");


        if (AndroidUtils.isInternetConnected(mContext)) {
            try {
                // enqueue runs the request asynchronously, and Retrofit on Android calls back on
                // the main thread, so the toasts and RecyclerView changes below run there. The
                // last two arguments are passed as null.
                Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class).getAllStaff(uname, pwd, cursor, null, null).enqueue(new Callback<MyStudent>() {
                    @Override
                    public void onResponse(Call<MyStudent> call, Response<MyStudent> response) {
                        if (pdBarDialog.isShowing())
                            pdBarDialog.dismissWithAnimation();
                        if (response.body() != null) {
                            // Any status other than "1" counts as no data.
                            if (response.body() != null && response.body().getStatus().equalsIgnoreCase("1")) {
                                MyStudent myStudent = response.body();
                                // An empty or missing employee list changes nothing and shows no
                                // message, and cursor and mHasNext keep their old values.
                                if (myStudent.getData() != null && myStudent.getData().getEmployees() != null && myStudent.getData().getEmployees().size() > 0) {
                                    // This adapter's own cursor and flag are updated too, before
                                    // the new adapter is built with them.
                                    cursor = response.body().getData().getCursor();
                                    mHasNext = response.body().getData().isHn();
                                    setDataInStaffList(myStudent.getData().getEmployees(), cursor, mHasNext);
                                }
                            } else {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<MyStudent> call, Throwable t) {
                        if (pdBarDialog.isShowing())
                            pdBarDialog.dismissWithAnimation();
                        // Network failures and conversion errors end here.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Offline, no request is made: the dialog is closed and the user sees both a toast and
            // the error dialog.
            if (pdBarDialog.isShowing())
                pdBarDialog.dismissWithAnimation();
            Toast.makeText(mContext, mContext.getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
            AndroidUtils.errorDialogShow(mContext);
        }
    }

    /**
     * The parameters shadow the fields, so this.staffList is the adapter's list, the same object
     * the constructor received, and addAll extends it in place. Example: 20 shown rows plus a
     * 20-row page gives 40, and the new adapter, holding the server's next cursor, shows all 40.
     */
    private void setDataInStaffList(List<Employees> staffList, int cursor, boolean mHasNext) {

        try {

            if (staffList != null && staffList.size() > 0) {
                this.staffList.addAll(staffList);
                // A new layout manager and a new adapter replace the current ones, and this
                // adapter receives no more binds once it is swapped out.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                rv_allStaff.setLayoutManager(layoutManager);
                rv_allStaff.setItemAnimator(new DefaultItemAnimator());
                rv_allStaff.setHasFixedSize(true);
                AdapterForAllStaff adapter = new AdapterForAllStaff(mContext, this.staffList, cursor, mHasNext, rv_allStaff);
                rv_allStaff.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
