/*
 * Builds Gson-backed Retrofit clients, a new one on every call. The after-login method forwards
 * the configured server address to the general builder.
 */
package com.db.nascorp.gkk.RestAPI;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {
    /**
     * The school's server. A setting: the system property "gkk.backend" points it elsewhere.
     */
    public static String BASE_URL_After_Login = System.getProperty("gkk.backend", "http://localhost:8080");

    public static Retrofit getRetrofitInstanceForAfterLogin() {
        return getRetrofitInstanceForGoogleMap(BASE_URL_After_Login);
    }

    public static Retrofit getRetrofitInstanceForGoogleMap(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
