/*
 * Drives a role-specific dashboard list. Each DesktopIcon becomes one card: its label is the
 * item's name, and its icon and click action are chosen by matching the item's code inside the
 * branch for the stored user type (student, teacher, admin or visitor). Most clicks open another
 * screen and then finish the hosting Activity, passing extras such as the LoginDetails object or
 * an integer mFromStudentOrTeacher flag. A few codes first ask for a date and then call one of
 * four private helpers. Those helpers read saved credentials from the LoginDetails
 * SharedPreferences file, call the server through Retrofit, parse the JSON with Gson, and open a
 * result screen only when the reply holds data. The Context handed in must be an Activity, because
 * click branches and callbacks cast it to call finish().
 */
package com.db.nascorp.gkk.StudentLogin.RecyclerViewAdapters;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.db.nascorp.gkk.AdminLogin.Activities.AdmAdmissionChartActivity;
import com.db.nascorp.gkk.AdminLogin.Activities.AdmAllStaffActivity;
import com.db.nascorp.gkk.AdminLogin.Activities.AdmFeeActivity;
import com.db.nascorp.gkk.AdminLogin.Activities.AdmStudentAttenChartActivity;
import com.db.nascorp.gkk.AdminLogin.Activities.AdmStudentInfoChartActivity;
import com.db.nascorp.gkk.AdminLogin.Activities.Chat.CommunicationAllActivity;
import com.db.nascorp.gkk.AdminLogin.Activities.LoginInfoChartActivity;
import com.db.nascorp.gkk.AdminLogin.Entity.StudentAttendance.StuAtten;
import com.db.nascorp.gkk.AndroidUtils.AndroidUtils;
import com.db.nascorp.gkk.R;
import com.db.nascorp.gkk.RestAPI.Api;
import com.db.nascorp.gkk.RestAPI.ApiInterface;
import com.db.nascorp.gkk.StudentLogin.Activities.AllNotificationsActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.AnnouncementsActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.ApplyLeaveListActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.AttendanceActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.CalendarActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.Chat.StudentChatActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.ClassBrodcastsActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.GoogleMap.GoogleMapsActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.GroupCommunicationActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.ImageGalleryActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.LibraryActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.OnlineClassScheduleActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.OnlineExamActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.PayOnlineActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.ProfileActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.StudentCircularsActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.StudentDownloadsActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.StudentFeeActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.StudentHomeworkActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.StudentRemarksActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.StudentResultActivity;
import com.db.nascorp.gkk.StudentLogin.Activities.TPT_AttendanceActivity;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.DesktopIcon;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginDetails;
import com.db.nascorp.gkk.TeacherLogin.Activities.ConcessionWaiverListActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.EmployeeChat.TchChatActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchAssessmentActivitiesActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchAttendanceClassSectionActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchBirthdayActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchCircularActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchCreateAttendanceActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchEmployeeCalendarActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchHomeWorkActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchImageShowActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchMyStudentActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchProfileActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchRemarksActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchSelfLeaveActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchStudentLeavesActivity;
import com.db.nascorp.gkk.TeacherLogin.Activities.TchTptAttenActivity;
import com.db.nascorp.gkk.TeacherLogin.Entity.TeacherAttendance.MarkAttendance;
import com.db.nascorp.gkk.TeacherLogin.Entity.TeacherAttendance.MarkPeriodAttendance;
import com.db.nascorp.gkk.TeacherLogin.Entity.TptAttenannce.RouteVehicle;
import com.db.nascorp.gkk.VisitorLogin.Activities.AddNewVisitorActivity;
import com.db.nascorp.gkk.VisitorLogin.Activities.VisitorListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter's behaviour depends on two inputs fixed in the constructor: the list of DesktopIcon
 * items and the user type string. Nothing in this class changes either one. Showing a different
 * role or menu therefore needs a new adapter, or changes the caller makes to the same list object
 * followed by the usual RecyclerView refresh.
 */
public class AdapterForDashboard extends RecyclerView.Adapter<AdapterForDashboard.MyViewHolder> {
    /**
     * Used for resources, SharedPreferences, dialogs, toasts and starting screens. Click branches
     * and every network callback cast it to Activity to call finish(). Passing an application or
     * other non-Activity Context therefore throws ClassCastException on the first such click or
     * reply.
     */
    private Context mContext;
    /**
     * Passed through unchanged. The whole object goes under LoginDetailsObj to the student profile
     * and attendance screens, the teacher profile and student list, and the mark-attendance
     * screen. Only its nested profile goes to the student leave screen.
     */
    private LoginDetails mLoginDetails;
    /**
     * Compared with equalsIgnoreCase against student, teacher, admin and visitor, both when
     * binding and when clicking. Any other non-empty value gets no icon and a listener that does
     * nothing. Null or empty skips the icon step, and the listener then ignores taps.
     */
    private String mUserType;
    /**
     * Kept by reference, not copied, so later changes by the caller are seen here. An entry is
     * only shown when both its name and code are non-empty. getItemCount reads size() directly, so
     * the list must not be null.
     */
    private List<DesktopIcon> mListOfDashboard;
    private ProgressDialog dialog;
    private String mScreenSize;

    /**
     * Only stores its arguments. No views, dialogs or network calls are made until RecyclerView
     * starts binding items.
     */
    public AdapterForDashboard(Context mContext, LoginDetails mLoginDetails, List<DesktopIcon> mListOfDashboard, String mUserType, String mScreenSize) {
        this.mContext = mContext;
        this.mListOfDashboard = mListOfDashboard;
        this.mLoginDetails = mLoginDetails;
        this.mUserType = mUserType;
        this.mScreenSize = mScreenSize;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout_for_dashboard card. attachToRoot is false because
        // RecyclerView adds the view itself, while passing parent still gives the inflated root
        // the parent's layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_for_dashboard, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Binds one card in three steps. It skips the item unless both name and code are non-empty,
     * sets the label and picks an icon from the role's switch, then installs a click listener that
     * dispatches on the same code. Any exception while binding is caught and printed, so a bad
     * item leaves its card partly bound instead of stopping the list.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        try {
            // With a null list nothing is bound at all. RecyclerView only asks for positions below
            // getItemCount, so get(position) stays in range whenever the list is non-null.
            if (mListOfDashboard != null && mListOfDashboard.size() > 0) {
                // Items with a null or empty name or code get nothing set, not even a listener. A
                // recycled holder therefore keeps the text, icon and click action it was last
                // bound with, or the layout defaults on first use. The code must be non-null here
                // also because the String switch statements below throw NullPointerException on
                // null.
                if (mListOfDashboard.get(position).getName() != null && !mListOfDashboard.get(position).getName().equalsIgnoreCase("")
                        && mListOfDashboard.get(position).getCode() != null && !mListOfDashboard.get(position).getCode().equalsIgnoreCase("")) {
                    holder.tv_dashboard.setText(mListOfDashboard.get(position).getName());
                    // The icon step runs only for a non-empty user type. The click listener
                    // further down is attached regardless, and it repeats this check when tapped.
                    if (mUserType != null && !mUserType.equalsIgnoreCase("")) {
                        //Showing Icons to the View
                        if (mUserType.equalsIgnoreCase("student")) { // For Student Login
                            // A String switch matches exactly and is case-sensitive, unlike the
                            // equalsIgnoreCase tests in the click handler. A code of STUPRO would
                            // therefore get the default profile icon here, yet still open the
                            // profile screen when tapped.
                            switch (mListOfDashboard.get(position).getCode()) {
                                case "stuPro":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profilee));
                                    break;
                                case "stuAttn":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.attendance));
                                    break;
                                case "stuHW":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.homework));
                                    break;
                                case "stuCrl":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circulars));
                                    break;
                                case "stuRem":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.remarks));
                                    break;
                                case "stuCal":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.calendara));
                                    break;
                                case "stuFee":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.fee));
                                    break;
                                case "stuLib":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.library));
                                    break;
                                case "stuRes":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.result));
                                    break;
                                case "stuCom":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.communication));
                                    break;
                                case "stuApL":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.leave));
                                    break;
                                case "stuDwl":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.download));
                                    break;
                                case "stuPOnl":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pay));
                                    break;
                                case "stuSchNws":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.announcements));
                                    break;
                                // imgGall carries no role prefix and appears in the student,
                                // teacher and admin switches alike. On click, students go to
                                // ImageGalleryActivity, while teachers and admins go to
                                // TchImageShowActivity.
                                case "imgGall":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gallery));
                                    break;
                                case "stuTrack":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.trackimage));
                                    break;
                                case "stuTptAtt":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.att));
                                    break;
                                case "stuOnEx":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.online));
                                    break;
                                case "stuGrpCom":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.group));
                                    break;
                                case "stuClsBrd":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.broadcast));
                                    break;
                                case "stuNotify":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ringing));
                                    break;
                                case "stuTT":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.timetable));
                                    break;
                                default:
                                    // Unlisted codes fall back to the profile icon, including
                                    // teacher or admin codes that appear in a student list. The
                                    // card is still shown, and its tap does nothing unless the
                                    // code matches one of the student click branches.
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profilee));
                                    break;
                            }
                        } else if (mUserType.equalsIgnoreCase("teacher")) { //For Teacher Login
                            // Teacher icons. tchStLv and tchSelfLv share the leave drawable, so
                            // those two cards differ only by their label.
                            switch (mListOfDashboard.get(position).getCode()) {
                                case "tchPro":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profilee));
                                    break;
                                case "tchStu":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.students));
                                    break;
                                case "tchAttn":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.attendance));
                                    break;
                                case "tchHW":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.homework));
                                    break;
                                case "tchCrl":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circulars));
                                    break;
                                case "tchRem":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.remarks));
                                    break;
                                case "tchCal":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.calendara));
                                    break;
                                case "tchBth":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.birthday));
                                    break;
                                case "tchCom":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.communication));
                                    break;
                                case "tchStLv":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.leave));
                                    break;
                                case "tchLib":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.library));
                                    break;
                                case "tchSchNws":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.announcements));
                                    break;
                                case "imgGall":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gallery));
                                    break;
                                case "tchSelfLv":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.leave));
                                    break;
                                case "tchTptAtt":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.att));
                                    break;
                                case "tchGrpCom":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.group));
                                    break;
                                case "tchClsBrd":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.broadcast));
                                    break;
                                case "tchNotify":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ringing));
                                    break;
                                case "tchTT":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.timetable));
                                    break;
                                case "tchExam":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.exam));
                                    break;
                                // conWvrStu is also handled in the admin switch and opens the same
                                // ConcessionWaiverListActivity for both roles.
                                case "conWvrStu":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.con_waiver));
                                    break;
                                default:
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profilee));
                                    break;
                            }
                        } else if (mUserType.equalsIgnoreCase("admin")) { //For Admin Login
                            // Admin icons. Several reuse student or teacher drawables, and
                            // admSchMl and admGrpCom both show the group image.
                            switch (mListOfDashboard.get(position).getCode()) {
                                case "admAdm":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.admission_adm));
                                    break;
                                case "admStu":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.students));
                                    break;
                                case "admFee":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.fee));
                                    break;
                                case "admLog":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.login_info_adm));
                                    break;
                                case "admAttn":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.attendance));
                                    break;
                                case "admCal":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.calendara));
                                    break;
                                case "admCrl":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.circulars));
                                    break;
                                case "admSchNws":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.announcements));
                                    break;
                                case "admRem":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.remarks));
                                    break;
                                case "admHW":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.homework));
                                    break;
                                case "admStfDt":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.staff_details_adm));
                                    break;
                                case "admCom":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.communication));
                                    break;
                                case "admSchMl":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.group));
                                    break;
                                case "admLib":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.library));
                                    break;
                                case "admStuDt":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.student_details));
                                    break;
                                case "imgGall":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.gallery));
                                    break;
                                case "admSelfLv":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.leave));
                                    break;
                                case "admTrack":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.trackimage));
                                    break;
                                case "admGrpCom":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.group));
                                    break;
                                case "admClsBrd":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.broadcast));
                                    break;
                                case "admTptAtt":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.att));
                                    break;
                                case "admNotify":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ringing));
                                    break;
                                case "admTT":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.timetable));
                                    break;
                                case "admExam":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.exam));
                                    break;
                                case "conWvrStu":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.con_waiver));
                                    break;
                                default:
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.profilee));
                                    break;
                            }
                        } else if (mUserType.equalsIgnoreCase("visitor")) {
                            // Visitor codes. Here the fallback is the visitor-list icon rather
                            // than the profile icon used by the other three roles.
                            switch (mListOfDashboard.get(position).getCode()) {
                                case "vstList":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_visitor_list));
                                    break;
                                case "vstAdd":
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_add_visitor));
                                    break;
                                default:
                                    holder.iv_dashboard.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_visitor_list));
                                    break;
                            }
                        }
                    }

                    //Calling After CLicked On each card
                    holder.cv_dashboard.setOnClickListener(new View.OnClickListener() {
                        // Runs at tap time, not bind time. It reads mListOfDashboard at the index
                        // captured when the card was bound, so it acts on whatever item holds that
                        // index when tapped. This method lies outside the binding try block, so an
                        // exception thrown here, such as the Activity cast failing, is not caught
                        // by it.
                        @Override
                        public void onClick(View v) {
                            if (mUserType != null && !mUserType.equalsIgnoreCase("")) {
                                // Student branch. Every matched code except stuTrack and stuApL
                                // starts its screen and finishes the dashboard. stuTrack does so
                                // only when online, stuApL only when the profile is present. A
                                // code with no matching branch does nothing on tap.
                                if (mUserType.equalsIgnoreCase("student")) {

                                    //On Clicking On Student Profile
                                    if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuPro")) {
                                        // Profile and attendance are the two student screens that
                                        // receive the full LoginDetails under LoginDetailsObj. The
                                        // others get either nothing or only the
                                        // mFromStudentOrTeacher flag.
                                        Intent intent = new Intent(mContext, ProfileActivity.class);
                                        intent.putExtra("LoginDetailsObj", mLoginDetails);
                                        // The new screen is started before this one is finished.
                                        // The dashboard leaves the back stack, so Back from the
                                        // opened screen does not return to this dashboard
                                        // instance.
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking On Student Attendance
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuAttn")) {
                                        Intent intent = new Intent(mContext, AttendanceActivity.class);
                                        intent.putExtra("LoginDetailsObj", mLoginDetails);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking On student HomeWork
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuHW")) {
                                        Intent intent = new Intent(mContext, StudentHomeworkActivity.class);
                                        // Student branches pass mFromStudentOrTeacher as 1 and
                                        // teacher branches pass 2. Admin branches pass 3, except
                                        // communication and library, which pass 2. Shared
                                        // activities such as LibraryActivity,
                                        // AnnouncementsActivity and GroupCommunicationActivity
                                        // therefore receive a different value depending on the
                                        // role that opened them.
                                        intent.putExtra("mFromStudentOrTeacher", 1);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking On Student Circulars
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuCrl")) {
                                        // Circulars, remarks, calendar, fee, results, downloads,
                                        // pay-online, gallery and the online exam are opened with
                                        // no extras at all, and the dashboard is finished.
                                        Intent intent = new Intent(mContext, StudentCircularsActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking On Student Remarks
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuRem")) {
                                        Intent intent = new Intent(mContext, StudentRemarksActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking On Student Calendar
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuCal")) {
                                        Intent intent = new Intent(mContext, CalendarActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking On Student Fee Details
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuFee")) {
                                        Intent intent = new Intent(mContext, StudentFeeActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking on Student Library
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuLib")) {
                                        Intent intent = new Intent(mContext, LibraryActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 1);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking on Student Results
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuRes")) {
                                        Intent intent = new Intent(mContext, StudentResultActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking or student for Communication Details
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuCom")) {
                                        Intent intent = new Intent(mContext, StudentChatActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 1);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking On stuApL For Apply Leave
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuApL")) {
                                        // Leave is the only student branch guarded this way. It
                                        // needs data, user and profile all non-null, and otherwise
                                        // does nothing and shows no message. mLoginDetails itself
                                        // must be non-null, or getData() throws inside this
                                        // uncaught click handler.
                                        if (mLoginDetails.getData() != null && mLoginDetails.getData().getUser() != null && mLoginDetails.getData().getUser().getProfile() != null) {
                                            Intent intent = new Intent(mContext, ApplyLeaveListActivity.class);
                                            // Only the nested profile object is passed, under
                                            // LoginDetailsProfile, rather than the whole
                                            // LoginDetails.
                                            intent.putExtra("LoginDetailsProfile", mLoginDetails.getData().getUser().getProfile());
                                            mContext.startActivity(intent);
                                            ((Activity) mContext).finish();
                                        }
                                    }
                                    //On Clicking on Student Downloads
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuDwl")) {
                                        Intent intent = new Intent(mContext, StudentDownloadsActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking on Pay Online
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuPOnl")) {
                                        Intent intent = new Intent(mContext, PayOnlineActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking on stuSchNws on Dashboard
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuSchNws")) {
                                        Intent intent = new Intent(mContext, AnnouncementsActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 1);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    // On Clicking On Image Gallery
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("imgGall")) {
                                        Intent intent = new Intent(mContext, ImageGalleryActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuTrack")) {
                                        // Tracking checks connectivity before opening the map.
                                        // When offline it shows no_internet_connection and keeps
                                        // the dashboard open, whereas the network helpers below
                                        // show dataConnectionNO plus an error dialog.
                                        if (AndroidUtils.isInternetConnected(mContext)) {
                                            Intent intent = new Intent(mContext, GoogleMapsActivity.class);
                                            mContext.startActivity(intent);
                                            ((Activity) mContext).finish();
                                        } else {
                                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                                        }

                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuTptAtt")) {
                                        // Students open their transport attendance screen directly
                                        // with no date prompt. Teachers instead pick a date and go
                                        // through mGetRouteTptAtten first.
                                        Intent intent = new Intent(mContext, TPT_AttendanceActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuOnEx")) {
                                        Intent intent = new Intent(mContext, OnlineExamActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuGrpCom")) {
                                        Intent intent = new Intent(mContext, GroupCommunicationActivity.class);
                                        // Group communication, class broadcasts and notifications
                                        // each exist for all three roles, with flags 1, 2 and 3
                                        // respectively.
                                        intent.putExtra("mFromStudentOrTeacher", 1);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuClsBrd")) {
                                        Intent intent = new Intent(mContext, ClassBrodcastsActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 1);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuNotify")) {
                                        Intent intent = new Intent(mContext, AllNotificationsActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 1);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("stuTT")) {
                                        // stuTT, tchTT and admTT all open
                                        // OnlineClassScheduleActivity with no extras. Only the
                                        // student and teacher versions finish the dashboard.
                                        Intent intent = new Intent(mContext, OnlineClassScheduleActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }

                                } else if (mUserType.equalsIgnoreCase("teacher")) {
                                    //On Clicking on Teachers Profile
                                    if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchPro")) {
                                        // Teacher branch. The profile screen is started without
                                        // finishing the dashboard, unlike most other teacher
                                        // codes, so Back returns here. Attendance and transport
                                        // attendance show dialogs first and finish nothing
                                        // themselves.
                                        Intent intent = new Intent(mContext, TchProfileActivity.class);
                                        intent.putExtra("LoginDetailsObj", mLoginDetails);
                                        mContext.startActivity(intent);
                                    }
                                    //On Clicking on Teacher My Students
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchStu")) {
                                        // The teacher student list gets LoginDetailsObj. The admin
                                        // admStuDt branch opens the same activity without that
                                        // extra.
                                        Intent intent = new Intent(mContext, TchMyStudentActivity.class);
                                        intent.putExtra("LoginDetailsObj", mLoginDetails);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking on Teacher My Birthday
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchBth")) {
                                        Intent intent = new Intent(mContext, TchBirthdayActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking on Teacher ATTENDANCE
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchAttn")) {


                                        try {
                                            // isPeriodWiseAtten defaults to false when it was
                                            // never saved, which hides the period button. It is
                                            // read from the same LoginDetails preferences file
                                            // that the helpers use for credentials.
                                            SharedPreferences prf = mContext.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
                                            boolean isPeriodWiseAtten = prf.getBoolean("isPeriodWiseAtten", false);

                                            // The dialog offers up to three paths: mark attendance
                                            // directly, pick a date to update class-section
                                            // attendance, or pick a date to load period-wise
                                            // attendance. Every button, including cancel,
                                            // dismisses the dialog first.
                                            final Dialog mDialog = new Dialog(mContext);
                                            mDialog.setContentView(R.layout.layout_teachers_attendance);

                                            Button btn_mark_Attendance, btn_update_attendance, btn_cancel, btn_period_attendance;
                                            btn_mark_Attendance = mDialog.findViewById(R.id.btn_mark_Attendance);
                                            btn_update_attendance = mDialog.findViewById(R.id.btn_update_attendance);
                                            btn_period_attendance = mDialog.findViewById(R.id.btn_period_attendance);
                                            btn_cancel = mDialog.findViewById(R.id.btn_cancel);

                                            if (!isPeriodWiseAtten) {
                                                // GONE rather than INVISIBLE, so the hidden button
                                                // takes no space in the dialog layout.
                                                btn_period_attendance.setVisibility(View.GONE);
                                            }

                                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mDialog.dismiss();
                                                }
                                            });

                                            btn_mark_Attendance.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Marking opens TchCreateAttendanceActivity with
                                                    // LoginDetailsObj and leaves the dashboard open. The
                                                    // update and period paths finish the dashboard only
                                                    // after their request returns data.
                                                    mDialog.dismiss();

                                                    Intent mCreateIntent = new Intent(mContext, TchCreateAttendanceActivity.class);
                                                    mCreateIntent.putExtra("LoginDetailsObj", mLoginDetails);
                                                    mContext.startActivity(mCreateIntent);


                                                }
                                            });

                                            btn_update_attendance.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mDialog.dismiss();
                                                    // The picker opens on today's date. Calendar.MONTH
                                                    // is zero-based, which is also what DatePickerDialog
                                                    // expects, so no adjustment is needed going in.
                                                    final Calendar c = Calendar.getInstance();
                                                    int mYear = c.get(Calendar.YEAR);
                                                    int mMonth = c.get(Calendar.MONTH);
                                                    int mDay = c.get(Calendar.DAY_OF_MONTH);

                                                    DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                                                        @Override
                                                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                            // monthOfYear is zero-based, hence the +1, and no
                                                            // zero padding is added. The seventh day of the
                                                            // first month becomes 7/1/ followed by the
                                                            // four-digit year, and this slash form is what
                                                            // mGetClassSectionBox sends.
                                                            String tempDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                                            mGetClassSectionBox(tempDate);
                                                        }
                                                    }, mYear, mMonth, mDay);
                                                    datePickerDialog.show();

                                                }
                                            });


                                            btn_period_attendance.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    mDialog.dismiss();
                                                    final Calendar c = Calendar.getInstance();
                                                    int mYear = c.get(Calendar.YEAR);
                                                    int mMonth = c.get(Calendar.MONTH);
                                                    int mDay = c.get(Calendar.DAY_OF_MONTH);

                                                    DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                                                        @Override
                                                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                            // Same date handling and slash format as the update
                                                            // path, but the result goes to mGetClassPeriodBox,
                                                            // which asks for period-wise data.
                                                            String tempDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                                                            mGetClassPeriodBox(tempDate);
                                                        }
                                                    }, mYear, mMonth, mDay);
                                                    datePickerDialog.show();

                                                }
                                            });

                                            // show() comes last, after all four buttons have
                                            // listeners, so no button can be tapped before its
                                            // handler is in place.
                                            mDialog.show();


                                        } catch (Exception e) {
                                            // Failures while building the dialog are printed and
                                            // the tap then does nothing visible. One example is a
                                            // button id missing from layout_teachers_attendance,
                                            // which makes findViewById return null and a later
                                            // call throw.
                                            e.printStackTrace();
                                        }


                                    }
                                    //On Clicking on Teacher home work
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchHW")) {
                                        Intent intent = new Intent(mContext, TchHomeWorkActivity.class);
                                        // Homework, circulars, remarks, calendar, student leaves,
                                        // gallery, self leave, timetable, assessments and
                                        // concession waivers open with no extras and finish the
                                        // dashboard.
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    }
                                    //On Clicking on Teacher circulars
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchCrl")) {
                                        Intent intent = new Intent(mContext, TchCircularActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    }
                                    //On Clicking on Teacher remarks
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchRem")) {
                                        Intent intent = new Intent(mContext, TchRemarksActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    }
                                    //On Clicking on Teacher Calendar
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchCal")) {
                                        Intent intent = new Intent(mContext, TchEmployeeCalendarActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    }
                                    //On Clicking On Teacher Communications
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchCom")) {
                                        Intent intent = new Intent(mContext, TchChatActivity.class);
                                        // Teacher communication opens TchChatActivity with flag 2.
                                        // The admin admCom branch opens the same screen with the
                                        // same flag.
                                        intent.putExtra("mFromStudentOrTeacher", 2);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    }

                                    //On Clicking On Teacher Student Leaves
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchStLv")) {
                                        Intent intent = new Intent(mContext, TchStudentLeavesActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    }
                                    //On Clicking on Teacher Library
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchLib")) {
                                        Intent intent = new Intent(mContext, LibraryActivity.class);
                                        // The teacher library passes 2. The admin library below
                                        // passes the same 2 but keeps the dashboard open.
                                        intent.putExtra("mFromStudentOrTeacher", 2);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    }
                                    //On Clicking on Teacher Announcements
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchSchNws")) {
                                        Intent intent = new Intent(mContext, AnnouncementsActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 2);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    }
                                    //On Clicking on Teacher Gallery images
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("imgGall")) {
                                        Intent intent = new Intent(mContext, TchImageShowActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    }
                                    //on Clicking on Teacher Self Leaves
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchSelfLv")) {
                                        Intent intent = new Intent(mContext, TchSelfLeaveActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //Clicking on Teacher TPT Attendance
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchTptAtt")) {
                                        // Transport attendance first asks for a date, defaulting
                                        // to today. Nothing is opened until mGetRouteTptAtten
                                        // finds routes for that date.
                                        final Calendar c = Calendar.getInstance();
                                        int mYear = c.get(Calendar.YEAR);
                                        int mMonth = c.get(Calendar.MONTH);
                                        int mDay = c.get(Calendar.DAY_OF_MONTH);

                                        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                // Uses a dash separator, not the slash used by the
                                                // attendance dialog. The seventh day of the first
                                                // month gives 7-1- and then the year. The helper
                                                // sends this string to the server and also hands it
                                                // to the next screen unchanged.
                                                String tempDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                                mGetRouteTptAtten(tempDate);
                                            }
                                        }, mYear, mMonth, mDay);
                                        datePickerDialog.show();


                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchGrpCom")) {
                                        Intent intent = new Intent(mContext, GroupCommunicationActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 2);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchClsBrd")) {
                                        Intent intent = new Intent(mContext, ClassBrodcastsActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 2);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchNotify")) {
                                        Intent intent = new Intent(mContext, AllNotificationsActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 2);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchTT")) {
                                        Intent intent = new Intent(mContext, OnlineClassScheduleActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("tchExam")) {
                                        Intent intent = new Intent(mContext, TchAssessmentActivitiesActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("conWvrStu")) {
                                        Intent intent = new Intent(mContext, ConcessionWaiverListActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }

                                } else if (mUserType.equalsIgnoreCase("admin")) {
                                    //Clicking on Admin Admission
                                    if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admAdm")) {
                                        // Admin branch. Chart, staff, calendar, circulars,
                                        // remarks, communication, mail, student details, self
                                        // leave, gallery, notifications, assessments and waivers
                                        // finish the dashboard. Announcements, homework, library,
                                        // group communication, class broadcasts and timetable
                                        // leave it open.
                                        Intent intent = new Intent(mContext, AdmAdmissionChartActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //Click on Admin Student Info
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admStu")) {
                                        Intent intent = new Intent(mContext, AdmStudentInfoChartActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //Click on Admin Fee Details
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admFee")) {
                                        Intent intent = new Intent(mContext, AdmFeeActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }

                                    //Click on Admin Login Details
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admLog")) {
                                        Intent intent = new Intent(mContext, LoginInfoChartActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //Click on Admin Student Attendance
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admAttn")) {

                                        // Admin attendance asks for a date first, defaulting to
                                        // today, and relies on mGetAdminAttendance to open the
                                        // chart screen.
                                        final Calendar c = Calendar.getInstance();
                                        int mYear = c.get(Calendar.YEAR);
                                        int mMonth = c.get(Calendar.MONTH);
                                        int mDay = c.get(Calendar.DAY_OF_MONTH);

                                        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                // Dash-separated like the transport path: the
                                                // seventh day of the first month becomes 7-1-
                                                // followed by the year.
                                                String tempDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                                mGetAdminAttendance(tempDate);
                                            }
                                        }, mYear, mMonth, mDay);
                                        datePickerDialog.show();

                                    }
                                    //Click on Admin Calendar
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admCal")) {
                                        // Admins reuse several teacher screens: this employee
                                        // calendar, circulars, remarks, self leave, image gallery,
                                        // assessments, chat and the student list.
                                        Intent intent = new Intent(mContext, TchEmployeeCalendarActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //Click on Admin Circulars
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admCrl")) {
                                        Intent intent = new Intent(mContext, TchCircularActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //Click on Admin Announcements
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admSchNws")) {
                                        Intent intent = new Intent(mContext, AnnouncementsActivity.class);
                                        // Admin announcements pass flag 3 and leave the dashboard
                                        // open, so Back returns here.
                                        intent.putExtra("mFromStudentOrTeacher", 3);
                                        mContext.startActivity(intent);
                                    }
                                    //Click on Admin remarks
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admRem")) {
                                        Intent intent = new Intent(mContext, TchRemarksActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //Click on Admin HomeWork
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admHW")) {
                                        // Admins open the same homework activity that students
                                        // open, passing flag 3 instead of 1 and without finishing
                                        // the dashboard.
                                        Intent intent = new Intent(mContext, StudentHomeworkActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 3);
                                        mContext.startActivity(intent);
                                    }

                                    //Click on Admin Staff Details
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admStfDt")) {
                                        Intent intent = new Intent(mContext, AdmAllStaffActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }

                                    //on Clicking on Admin Communication
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admCom")) {
                                        Intent intent = new Intent(mContext, TchChatActivity.class);
                                        // Admin communication passes 2, the teacher value, rather
                                        // than the 3 used by most other admin screens.
                                        intent.putExtra("mFromStudentOrTeacher", 2);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clcking on Admin School Mail
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admSchMl")) {
                                        Intent intent = new Intent(mContext, CommunicationAllActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking On Admin Library
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admLib")) {
                                        Intent intent = new Intent(mContext, LibraryActivity.class);
                                        // The library is opened for admins with flag 2, matching
                                        // the teacher branch, and the dashboard stays open.
                                        intent.putExtra("mFromStudentOrTeacher", 2);
                                        mContext.startActivity(intent);
                                    }
                                    //On Clciking on Admin Student Details
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admStuDt")) {
                                        // Unlike the teacher tchStu branch, no LoginDetailsObj
                                        // extra is passed here.
                                        Intent intent = new Intent(mContext, TchMyStudentActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking on Admin Self Leave
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admSelfLv")) {
                                        Intent intent = new Intent(mContext, TchSelfLeaveActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking on Admin Gallery
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("imgGall")) {
                                        Intent intent = new Intent(mContext, TchImageShowActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking on Admin Track
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admTrack")) {

                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admGrpCom")) {
                                        Intent intent = new Intent(mContext, GroupCommunicationActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 3);
                                        // Group communication and class broadcasts for admins pass
                                        // flag 3 and keep the dashboard on the back stack.
                                        mContext.startActivity(intent);
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admClsBrd")) {
                                        Intent intent = new Intent(mContext, ClassBrodcastsActivity.class);
                                        intent.putExtra("mFromStudentOrTeacher", 3);
                                        mContext.startActivity(intent);
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admTptAtt")) {

                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admNotify")) {
                                        Intent intent = new Intent(mContext, AllNotificationsActivity.class);
                                        // Notifications for admins pass flag 3 and, unlike the
                                        // nearby admin communication screens, finish the
                                        // dashboard.
                                        intent.putExtra("mFromStudentOrTeacher", 3);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admTT")) {
                                        Intent intent = new Intent(mContext, OnlineClassScheduleActivity.class);
                                        mContext.startActivity(intent);
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("admExam")) {
                                        Intent intent = new Intent(mContext, TchAssessmentActivitiesActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    } else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("conWvrStu")) {
                                        Intent intent = new Intent(mContext, ConcessionWaiverListActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                } else if (mUserType.equalsIgnoreCase("visitor")) {
                                    //On Clicking on Visitor List
                                    if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("vstList")) {
                                        // Visitor codes. Both matched branches finish the
                                        // dashboard, and any other visitor code does nothing on
                                        // tap.
                                        Intent intent = new Intent(mContext, VisitorListActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                    //On Clicking on New Visitor
                                    else if (mListOfDashboard.get(position).getCode().equalsIgnoreCase("vstAdd")) {
                                        Intent intent = new Intent(mContext, AddNewVisitorActivity.class);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();
                                    }
                                }

                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Catches failures during binding only. Exceptions thrown later in the click listener
            // or in network callbacks do not pass through here.
            e.printStackTrace();
        }
    }

    /**
     * Loads routes and vehicles for the chosen date and opens the transport attendance screen only
     * when at least one entry comes back. Username, password, eid and user type come from the
     * LoginDetails preferences file, and missing entries are sent as empty strings or 0. The
     * request is asynchronous, so the dashboard stays usable until the callback starts the next
     * screen.
     */
    private void mGetRouteTptAtten(String tempDate) {
        try {
            SharedPreferences prf = mContext.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
            String userName = prf.getString("Username", "");
            String password = prf.getString("Password", "");
            int eid = prf.getInt("eid", 0);
            String userType = prf.getString("UserType", "");

            // Connectivity is checked once before the request is queued. A failure after that
            // point arrives through onFailure instead.
            if (AndroidUtils.isInternetConnected(mContext)) {
                try {
                    // A new ApiInterface proxy is created for each request from the Retrofit
                    // instance returned by Api.getRetrofitInstanceForAfterLogin.
                    ApiInterface apiInterface = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class);
                    Call<JsonObject> jsonObjectCall = apiInterface.GetRouteVehicles(userName, password, eid, userType, tempDate);

                    // enqueue runs the call off the main thread. On Android, Retrofit delivers
                    // onResponse and onFailure on the main thread, which lets these callbacks show
                    // toasts and start activities directly.
                    jsonObjectCall.enqueue(new Callback<JsonObject>() {
                        @Override
                        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                            // Retrofit returns a null body for non-2xx responses. Such a reply
                            // ends here with no message to the user.
                            if (response.body() != null) {
                                // The JSON must hold an integer status, where 1 means success. The
                                // whole object is then parsed by Gson into RouteVehicle.
                                if (response.body() != null && response.body().get("status").getAsInt() == 1) {
                                    Gson gson = new Gson();
                                    RouteVehicle routeVehicle = gson.fromJson(response.body(), RouteVehicle.class);
                                    // A success reply with a missing or empty data list counts as
                                    // no data. The no_data_found toast is shown and the dashboard
                                    // stays open.
                                    if (routeVehicle != null && routeVehicle.getData() != null && routeVehicle.getData().size() > 0) {
                                        Intent intent = new Intent(mContext, TchTptAttenActivity.class);
                                        // Extras are the parsed RouteVehicle under routeVehicleObj
                                        // and the dash-formatted date under mSeletedDate. Keep the
                                        // key spelled exactly as it is here.
                                        intent.putExtra("routeVehicleObj", routeVehicle);
                                        intent.putExtra("mSeletedDate", tempDate);
                                        mContext.startActivity(intent);
                                        ((Activity) mContext).finish();

                                    } else {
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Any status other than 1 shows the server's err string with "
                                    // !!" appended, so an err of Closed appears as Closed !!. The
                                    // body must then contain err as a string.
                                    Toast.makeText(mContext, response.body().get("err").getAsString() + " !!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<JsonObject> call, Throwable t) {
                            // Transport or conversion failures reported by Retrofit show the
                            // generic somethingwentwrong message, and nothing is retried.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // Offline path: a toast and the AndroidUtils error dialog are both shown, and no
                // request is queued.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
                AndroidUtils.errorDialogShow(mContext);
            }
        } catch (Exception e) {
            // Catches setup failures, such as reading preferences or building the call. Errors
            // inside the later callbacks are not caught here.
            e.printStackTrace();
        }
    }

    /**
     * Period-wise variant of the attendance lookup. It sends username, password and eid with the
     * slash-formatted date, but no user type. It opens TchAttendanceClassSectionActivity with the
     * parsed MarkPeriodAttendance when the data list is non-empty.
     */
    private void mGetClassPeriodBox(final String tempDate) {
        //Getting Login Details from SharedPrefrences
        SharedPreferences prf = mContext.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
        String userName = prf.getString("Username", "");
        String password = prf.getString("Password", "");
        int eid = prf.getInt("eid", 0);
        if (AndroidUtils.isInternetConnected(mContext)) { //Only call the API when the device is online
            try {
                ApiInterface apiInterface = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class);
                // The date arrives exactly as the picker built it, for example 7/1/ followed by
                // the year, with no padding.
                Call<JsonObject> jsonObjectCall = apiInterface.GetClassPeriodForAttendance(userName, password, eid, tempDate);
                jsonObjectCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A null body ends here with no message. The class-section helper instead
                        // shows no_attendance in that case.
                        if (response.body() != null) {
                            if (response.body() != null && response.body().get("status").getAsInt() == 1) {
                                Gson gson = new Gson();
                                // Gson maps the whole reply, status included, onto
                                // MarkPeriodAttendance. Only its data list is checked before the
                                // object is handed on.
                                MarkPeriodAttendance markAttendance = gson.fromJson(response.body(), MarkPeriodAttendance.class);
                                if (markAttendance != null && markAttendance.getData() != null && markAttendance.getData() != null && markAttendance.getData().size() > 0) {
                                    Intent mCreateIntent = new Intent(mContext, TchAttendanceClassSectionActivity.class);
                                    // Same target screen as the class-section path, but the object
                                    // goes under ClassPeriodObj instead of ClassSectionObj.
                                    mCreateIntent.putExtra("ClassPeriodObj", markAttendance);
                                    mContext.startActivity(mCreateIntent);
                                    ((Activity) mContext).finish();
                                } else {
                                    // Status 1 with no periods is reported as no_attendance, not
                                    // no_data_found as in the transport helper.
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_attendance), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-success status shows the server's err text followed by "
                                // !!", as in the other helpers.
                                Toast.makeText(mContext, response.body().get("err").getAsString() + " !!", Toast.LENGTH_SHORT).show();
                            }


                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failed call shows somethingwentwrong and keeps the dashboard open.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
            // Offline: toast plus the AndroidUtils error dialog, with no request made.
            AndroidUtils.errorDialogShow(mContext);
        }
    }

    /**
     * Class-section variant. It sends username, password, eid, user type and the slash-formatted
     * date, with null as the final argument of GetClassSectionForAttendance. It opens
     * TchAttendanceClassSectionActivity when the parsed MarkAttendance has at least one attendance
     * entry.
     */
    private void mGetClassSectionBox(final String tempDate) {
        //Getting Login Details from SharedPrefrences
        SharedPreferences prf = mContext.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
        String userName = prf.getString("Username", "");
        String password = prf.getString("Password", "");
        int eid = prf.getInt("eid", 0);
        String userType = prf.getString("UserType", "");

        if (AndroidUtils.isInternetConnected(mContext)) { //Only call the API when the device is online
            try {
                ApiInterface apiInterface = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class);
                Call<JsonObject> jsonObjectCall = apiInterface.GetClassSectionForAttendance(userName, password, eid, userType, tempDate, null);
                jsonObjectCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() != null) {
                            if (response.body() != null && response.body().get("status").getAsInt() == 1) {
                                Gson gson = new Gson();
                                MarkAttendance markAttendance = gson.fromJson(response.body(), MarkAttendance.class);
                                // Success needs the data object and its nested attendance list to
                                // be non-empty, one level deeper than the period helper, which
                                // checks its data list directly.
                                if (markAttendance != null && markAttendance.getData() != null && markAttendance.getData().getAttendance() != null && markAttendance.getData().getAttendance().size() > 0) {
                                    Intent mCreateIntent = new Intent(mContext, TchAttendanceClassSectionActivity.class);
                                    // Sent under ClassSectionObj. mGetAdminAttendance uses the
                                    // same key for a different type and a different target screen.
                                    mCreateIntent.putExtra("ClassSectionObj", markAttendance);
                                    mContext.startActivity(mCreateIntent);
                                    ((Activity) mContext).finish();
                                } else {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_attendance), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // A non-success status shows the err text with " !!". That field
                                // must be present, or get("err") returns null and the call fails.
                                Toast.makeText(mContext, response.body().get("err").getAsString() + " !!", Toast.LENGTH_SHORT).show();
                            }


                        } else {
                            // This is the only helper that tells the user something when the body
                            // is null, showing no_attendance rather than doing nothing.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.no_attendance), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failed call shows somethingwentwrong, and the dashboard stays.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
            // Offline: toast plus the AndroidUtils error dialog, with no request queued.
            AndroidUtils.errorDialogShow(mContext);
        }
    }

    /**
     * Fetches school-wide student attendance for the dash-formatted date using only username and
     * password, with no eid or user type. It opens AdmStudentAttenChartActivity when the parsed
     * StuAtten has a total and at least one section.
     */
    private void mGetAdminAttendance(final String date) {
        //Getting Login Details from SharedPrefrences
        SharedPreferences prf = mContext.getSharedPreferences("LoginDetails", Context.MODE_PRIVATE);
        String userName = prf.getString("Username", "");
        String password = prf.getString("Password", "");
        if (AndroidUtils.isInternetConnected(mContext)) { //Only call the API when the device is online
            try {
                ApiInterface apiInterface = Api.getRetrofitInstanceForAfterLogin().create(ApiInterface.class);
                // Unlike the teacher helpers, only the two saved credential strings and the date
                // are sent.
                Call<JsonObject> jsonObjectCall = apiInterface.getAdminStudentAtten(userName, password, date);
                jsonObjectCall.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        if (response.body() != null) {
                            if (response.body() != null && response.body().get("status").getAsInt() == 1) {
                                Gson gson = new Gson();
                                StuAtten stuAtten = gson.fromJson(response.body(), StuAtten.class);
                                // Data, total and a non-empty sections list are all required. A
                                // reply that has sections but no total is treated as no
                                // attendance.
                                if (stuAtten != null && stuAtten.getData() != null && stuAtten.getData().getTotal() != null && stuAtten.getData().getSections() != null && stuAtten.getData().getSections().size() > 0) {
                                    Intent intent = new Intent(mContext, AdmStudentAttenChartActivity.class);
                                    // Uses the key ClassSectionObj like mGetClassSectionBox, but
                                    // the value is a StuAtten and the target is the admin chart
                                    // screen.
                                    intent.putExtra("ClassSectionObj", stuAtten);
                                    mContext.startActivity(intent);
                                    ((Activity) mContext).finish();
                                } else {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_attendance), Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // A status other than 1 shows err with " !!" appended, and the
                                // dashboard remains open.
                                Toast.makeText(mContext, response.body().get("err").getAsString() + " !!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A failed call shows somethingwentwrong and nothing else happens.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.somethingwentwrong), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.dataConnectionNO), Toast.LENGTH_SHORT).show();
            // Offline: toast plus the AndroidUtils error dialog, with no request made.
            AndroidUtils.errorDialogShow(mContext);
        }
    }

    /**
     * Counts every entry, including those with an empty name or code that onBindViewHolder leaves
     * unset, so such items still take a slot in the list.
     */
    @Override
    public int getItemCount() {
        return mListOfDashboard.size();
    }

    /**
     * Holds the three views of layout_for_dashboard, looked up once per holder so binding makes no
     * findViewById calls. Because this is an inner class, the adapter reads its private fields
     * directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CardView cv_dashboard;
        private ImageView iv_dashboard;
        private TextView tv_dashboard;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The card itself is the click target. The image and text inside it are only changed
            // during binding.
            cv_dashboard = itemView.findViewById(R.id.cv_dashboard);
            iv_dashboard = itemView.findViewById(R.id.iv_dashboard);
            tv_dashboard = itemView.findViewById(R.id.tv_dashboard);
        }
    }
}
