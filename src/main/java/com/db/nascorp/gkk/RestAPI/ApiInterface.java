/*
 * Declares the app's Retrofit endpoints. Their relative paths resolve against the base URL
 * supplied by Api. All but one are form-encoded POSTs that send username and password on every
 * request, plus ids, dates or filters, and get back either typed models or raw Gson JsonObject
 * trees. The only GET takes its full address at call time.
 */
package com.db.nascorp.gkk.RestAPI;

import com.db.nascorp.gkk.AdminLogin.Entity.Admission.Admission;
import com.db.nascorp.gkk.StudentLogin.Entity.HomeWork.HomeWork;
import com.db.nascorp.gkk.StudentLogin.Entity.LoginEntity.LoginDetails;
import com.db.nascorp.gkk.StudentLogin.Entity.Remarks.Remark;
import com.db.nascorp.gkk.StudentLogin.Entity.WeekllySchedule.WeekllySchedule;
import com.db.nascorp.gkk.TeacherLogin.Entity.MyStudent.MyStudent;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * The reply is parsed into LoginDetails, the type DashboardActivity later reads from its
     * intent extra.
     */
    @FormUrlEncoded
    @POST("api/login")
    Call<LoginDetails> login(@Field("username") String username, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/remarks")
    Call<Remark> getRemarks(@Field("username") String username, @Field("password") String password,
                            @Field("sid") int sid, @Field("pid") int pid);

    @FormUrlEncoded
    @POST("api/homework")
    Call<HomeWork> getStudentHomeWork(@Field("username") String username, @Field("password") String password,
                                      @Field("sid") int sid, @Field("pid") int pid);

    @FormUrlEncoded
    @POST("api/adminHomework")
    Call<HomeWork> getAdminHomeWork(@Field("username") String username, @Field("password") String password,
                                    @Field("eid") int eid, @Field("userType") String userType);

    @FormUrlEncoded
    @POST("api/trackDriverLocation")
    Call<JsonObject> trackDriverLocation(@Field("username") String username, @Field("password") String password,
                                         @Field("sid") int sid, @Field("pid") int pid);

    @GET
    Call<JsonObject> getLatLongForTracking(@Url String url);

    @FormUrlEncoded
    @POST("api/allStaff")
    Call<MyStudent> getAllStaff(@Field("username") String username, @Field("password") String password,
                                @Field("cursor") int cursor, @Field("name") String name, @Field("dept") String dept);

    @FormUrlEncoded
    @POST("api/routeVehicles")
    Call<JsonObject> GetRouteVehicles(@Field("username") String username, @Field("password") String password,
                                      @Field("eid") int eid, @Field("userType") String userType, @Field("date") String date);

    @FormUrlEncoded
    @POST("api/classPeriodAttendance")
    Call<JsonObject> GetClassPeriodForAttendance(@Field("username") String username, @Field("password") String password,
                                                 @Field("eid") int eid, @Field("date") String date);

    /**
     * secId is an Integer, so passing null drops that field, while the int eid is always sent,
     * even as 0.
     */
    @FormUrlEncoded
    @POST("api/classSectionAttendance")
    Call<JsonObject> GetClassSectionForAttendance(@Field("username") String username, @Field("password") String password,
                                                  @Field("eid") int eid, @Field("userType") String userType,
                                                  @Field("date") String date, @Field("secId") Integer secId);

    /**
     * Admin attendance is requested by date alone beyond the credentials; the reply comes back as
     * an untyped JsonObject.
     */
    @FormUrlEncoded
    @POST("api/adminStudentAttendance")
    Call<JsonObject> getAdminStudentAtten(@Field("username") String username, @Field("password") String password,
                                          @Field("date") String date);

    /**
     * Only the credentials are sent; the reply maps onto Admission with its two row lists.
     */
    @FormUrlEncoded
    @POST("api/admission")
    Call<Admission> getAdmission(@Field("username") String username, @Field("password") String password);

    /**
     * The request carries all six values together; OnlineClassScheduleActivity sends 0 or an empty
     * string for any it has not saved.
     */
    @FormUrlEncoded
    @POST("api/weeklySchedule")
    Call<WeekllySchedule> getWeeklySchedule(@Field("username") String username, @Field("password") String password,
                                            @Field("sid") int sid, @Field("pid") int pid,
                                            @Field("eid") int eid, @Field("userType") String userType);
}
