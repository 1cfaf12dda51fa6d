/*
 * Holds one broker record that Gson reads from or writes to JSON, each field bound to a snake_case
 * key by its annotation. Every property has a pair of methods sharing its name: the no-argument
 * form returns the field, and the one-argument form assigns it and returns the same instance.
 * Calls therefore chain, as in new Broker().id(5).realName(name). Gson works on the fields
 * directly, so renaming a method leaves the JSON unchanged, while changing an annotation's key
 * changes it.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Broker implements Serializable {
    /**
     * When a key is absent, the int and float fields keep 0 and the String fields keep null. On
     * output Gson by default omits null fields but writes the zeros, so a Broker built with only
     * id(5) still emits year_deals, total_deals, work_years, star and comment_count as 0.
     */
    @SerializedName("id") private int id;
    @SerializedName("mls") private String mls;
    @SerializedName("real_name") private String realName;
    @SerializedName("phone") private String phone;
    @SerializedName("wechat") private String wechat;
    @SerializedName("qq") private String qq;
    @SerializedName("landline") private String landline;
    @SerializedName("address") private String address;
    @SerializedName("avatar") private String avatar;
    @SerializedName("introduction") private String introduction;
    @SerializedName("year_deals") private int yearDeals;
    @SerializedName("total_deals") private int totalDeals;
    @SerializedName("city_code") private String cityCode;
    @SerializedName("district_code") private String districtCode;
    @SerializedName("work_years") private int workYears;
    /**
     * Stored as a float, so a star value of 4.35 is held as the nearest float; widened to double
     * it reads 4.349999904632568.
     */
    @SerializedName("star") private float star;
    @SerializedName("comment_count") private int commentCount;

    public int id() {
        return id;
    }

    public Broker id(int id) {
        this.id = id;
        return this;
    }

    public String mls() {
        return mls;
    }

    public Broker mls(String mls) {
        this.mls = mls;
        return this;
    }

    public String realName() {
        return realName;
    }

    public Broker realName(String realName) {
        this.realName = realName;
        return this;
    }

    public String phone() {
        return phone;
    }

    public Broker phone(String phone) {
        this.phone = phone;
        return this;
    }

    public String wechat() {
        return wechat;
    }

    public Broker wechat(String wechat) {
        this.wechat = wechat;
        return this;
    }

    public String qq() {
        return qq;
    }

    public Broker qq(String qq) {
        this.qq = qq;
        return this;
    }

    public String landline() {
        return landline;
    }

    public Broker landline(String landline) {
        this.landline = landline;
        return this;
    }

    public String address() {
        return address;
    }

    public Broker address(String address) {
        this.address = address;
        return this;
    }

    public String avatar() {
        return avatar;
    }

    public Broker avatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public String introduction() {
        return introduction;
    }

    public Broker introduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public int yearDeals() {
        return yearDeals;
    }

    public Broker yearDeals(int yearDeals) {
        this.yearDeals = yearDeals;
        return this;
    }

    public int totalDeals() {
        return totalDeals;
    }

    public Broker totalDeals(int totalDeals) {
        this.totalDeals = totalDeals;
        return this;
    }

    public String cityCode() {
        return cityCode;
    }

    public Broker cityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String districtCode() {
        return districtCode;
    }

    public Broker districtCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public int workYears() {
        return workYears;
    }

    public Broker workYears(int workYears) {
        this.workYears = workYears;
        return this;
    }

    public float star() {
        return star;
    }

    public Broker star(float star) {
        this.star = star;
        return this;
    }

    public int commentCount() {
        return commentCount;
    }

    /**
     * Like every setter here, it stores the value with no range check, so a negative count is kept
     * as given.
     */
    public Broker commentCount(int commentCount) {
        this.commentCount = commentCount;
        return this;
    }
}
