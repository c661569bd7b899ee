/*
 * Holds a school's profile as parsed by Gson, with each field bound to a JSON key through
 * @SerializedName. A nested Logo object carries the image file details. The class is Serializable,
 * so an instance can be put whole into a Bundle or Intent extra. It has plain getters and setters
 * with no checks. Keys absent from the JSON leave the Java defaults: null for objects and strings,
 * 0 for ints and false for booleans.
 */
package com.db.nascorp.gkk.StudentLogin.Entity.AboutSchool;

import com.db.nascorp.gkk.StudentLogin.Entity.Logo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field's Java name equals its JSON key, so renaming a field without its annotation would
 * not break parsing, but changing the annotation value would.
 */
public class AboutSchoolData implements Serializable {

    @SerializedName("phone_no")
    private String phone_no;
    @SerializedName("country")
    private String country;
    @SerializedName("city")
    private String city;
    @SerializedName("tag_line")
    private String tag_line;
    @SerializedName("affiliated_to")
    private String affiliated_to;
    @SerializedName("pin")
    private String pin;
    /**
     * A nested JSON object parsed into Logo; it is null when the key is missing or null.
     */
    @SerializedName("logo")
    private Logo logo;
    /**
     * Read as a JSON number; a missing key leaves 0, which callers cannot tell apart from a real
     * id of 0.
     */
    @SerializedName("id")
    private int id;
    /**
     * Unlike city_id, this id is an int, so state_id and country_id default to 0 while city_id
     * defaults to null.
     */
    @SerializedName("state_id")
    private int state_id;
    @SerializedName("state")
    private String state;
    @SerializedName("np_reg")
    private String np_reg;
    @SerializedName("fax")
    private String fax;
    @SerializedName("website")
    private String website;
    @SerializedName("address")
    private String address;
    @SerializedName("town")
    private String town;
    @SerializedName("login_img")
    private String login_img;
    @SerializedName("emailid")
    private String emailid;
    @SerializedName("affiliation_date")
    private String affiliation_date;
    @SerializedName("file_size")
    private String file_size;
    @SerializedName("affiliation_no")
    private String affiliation_no;
    /**
     * A boolean that is false both when the key is missing and when it is false in the JSON.
     */
    @SerializedName("st_pw")
    private boolean st_pw;
    @SerializedName("name")
    private String name;
    @SerializedName("short_name")
    private String short_name;
    /**
     * Defaults to false in the same way as st_pw when absent.
     */
    @SerializedName("show_pp")
    private boolean show_pp;
    @SerializedName("country_id")
    private int country_id;
    @SerializedName("school_no")
    private String school_no;
    /**
     * Kept as a String, unlike the other ids, so callers must parse it before any numeric use and
     * handle null.
     */
    @SerializedName("city_id")
    private String city_id;

    /**
     * Each accessor returns the stored field directly, with no copy, conversion or null check.
     */
    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTag_line() {
        return tag_line;
    }

    public void setTag_line(String tag_line) {
        this.tag_line = tag_line;
    }

    public String getAffiliated_to() {
        return affiliated_to;
    }

    public void setAffiliated_to(String affiliated_to) {
        this.affiliated_to = affiliated_to;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * Returns the nested object itself, so changes made through it affect this instance.
     */
    public Logo getLogo() {
        return logo;
    }

    public void setLogo(Logo logo) {
        this.logo = logo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState_id() {
        return state_id;
    }

    public void setState_id(int state_id) {
        this.state_id = state_id;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNp_reg() {
        return np_reg;
    }

    public void setNp_reg(String np_reg) {
        this.np_reg = np_reg;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getLogin_img() {
        return login_img;
    }

    public void setLogin_img(String login_img) {
        this.login_img = login_img;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getAffiliation_date() {
        return affiliation_date;
    }

    public void setAffiliation_date(String affiliation_date) {
        this.affiliation_date = affiliation_date;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getAffiliation_no() {
        return affiliation_no;
    }

    public void setAffiliation_no(String affiliation_no) {
        this.affiliation_no = affiliation_no;
    }

    /**
     * Uses the is-prefix for boolean accessors, as isShow_pp does below.
     */
    public boolean isSt_pw() {
        return st_pw;
    }

    public void setSt_pw(boolean st_pw) {
        this.st_pw = st_pw;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public boolean isShow_pp() {
        return show_pp;
    }

    public void setShow_pp(boolean show_pp) {
        this.show_pp = show_pp;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public String getSchool_no() {
        return school_no;
    }

    public void setSchool_no(String school_no) {
        this.school_no = school_no;
    }

    /**
     * May return null when the response had no city_id.
     */
    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }
}
