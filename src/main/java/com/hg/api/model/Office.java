/*
 * Holds one office listing as Gson maps it to and from the annotated JSON keys: prices at several
 * granularities, location and region codes, building facts, status codes, the contact and broker,
 * a price trend and a picture list. Each field has a reader and a same-named setter returning
 * this, so a listing can be built by chaining. Nested Contact, Broker and PriceTrend values become
 * embedded JSON objects, while traits and pictures become arrays. Gson reads and writes the fields
 * directly, so the method names play no part in the JSON.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Office implements Serializable {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("user_id") private int userId;
    /**
     * The month, day, unit and total prices are four independent floats. None is computed from
     * another here, so setting one leaves the others as they were, and an absent key leaves 0.
     */
    @SerializedName("month_price") private float monthPrice;
    @SerializedName("day_price") private float dayPrice;
    @SerializedName("price") private float price;
    @SerializedName("total_price") private float totalPrice;
    @SerializedName("level") private String level;
    @SerializedName("city_code") private String cityCode;
    @SerializedName("district_code") private String districtCode;
    @SerializedName("address") private String address;
    @SerializedName("floorage") private float floorage;
    @SerializedName("storey") private String storey;
    /**
     * Held as a string, so no numeric check or range applies; whatever text the JSON carries is
     * stored unchanged.
     */
    @SerializedName("build_year") private String buildYear;
    /**
     * pms_price and park_price default to 0 when absent, so a missing value reads the same as a
     * price of 0.
     */
    @SerializedName("pms_price") private float pmsPrice;
    @SerializedName("dec_case") private String decCase;
    @SerializedName("park_price") private float parkPrice;
    @SerializedName("traits") private List<String> traits;
    @SerializedName("publish_time") private String publishTime;
    @SerializedName("mls") private String mls;
    /**
     * Mapped to the is_sell key; an absent key leaves it false.
     */
    @SerializedName("is_sell") private boolean isSell;
    @SerializedName("longitude") private double longitude;
    @SerializedName("latitude") private double latitude;
    @SerializedName("valuation") private float valuation;
    @SerializedName("type") private String type;
    @SerializedName("street_code") private String streetCode;
    /**
     * A nested Contact object; null when the key is absent.
     */
    @SerializedName("contact") private Contact contact;
    @SerializedName("review_status") private int reviewStatus;
    @SerializedName("broker") private Broker broker;
    @SerializedName("entrust_status") private int entrustStatus;
    @SerializedName("shelf_status") private int shelfStatus;
    /**
     * Gson fills this from a nested object using PriceTrend's own field mapping; null when the key
     * is absent.
     */
    @SerializedName("price_trend") private PriceTrend priceTrend;
    /**
     * Kept as the raw string, separate from publishTime; nothing here compares or updates the two.
     */
    @SerializedName("refresh_time") private String refreshTime;
    /**
     * Null when absent. The setter keeps the caller's list and the reader returns that same list,
     * so both sides share it.
     */
    @SerializedName("pictures") private List<String> pictures;

    public int id() {
        return id;
    }

    public Office id(int id) {
        this.id = id;
        return this;
    }

    public String name() {
        return name;
    }

    public Office name(String name) {
        this.name = name;
        return this;
    }

    public int userId() {
        return userId;
    }

    public Office userId(int userId) {
        this.userId = userId;
        return this;
    }

    public float monthPrice() {
        return monthPrice;
    }

    public Office monthPrice(float monthPrice) {
        this.monthPrice = monthPrice;
        return this;
    }

    public float dayPrice() {
        return dayPrice;
    }

    public Office dayPrice(float dayPrice) {
        this.dayPrice = dayPrice;
        return this;
    }

    public float price() {
        return price;
    }

    public Office price(float price) {
        this.price = price;
        return this;
    }

    public float totalPrice() {
        return totalPrice;
    }

    public Office totalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public String level() {
        return level;
    }

    public Office level(String level) {
        this.level = level;
        return this;
    }

    public String cityCode() {
        return cityCode;
    }

    public Office cityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String districtCode() {
        return districtCode;
    }

    public Office districtCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public String address() {
        return address;
    }

    public Office address(String address) {
        this.address = address;
        return this;
    }

    public float floorage() {
        return floorage;
    }

    public Office floorage(float floorage) {
        this.floorage = floorage;
        return this;
    }

    public String storey() {
        return storey;
    }

    public Office storey(String storey) {
        this.storey = storey;
        return this;
    }

    public String buildYear() {
        return buildYear;
    }

    public Office buildYear(String buildYear) {
        this.buildYear = buildYear;
        return this;
    }

    public float pmsPrice() {
        return pmsPrice;
    }

    public Office pmsPrice(float pmsPrice) {
        this.pmsPrice = pmsPrice;
        return this;
    }

    public String decCase() {
        return decCase;
    }

    public Office decCase(String decCase) {
        this.decCase = decCase;
        return this;
    }

    public float parkPrice() {
        return parkPrice;
    }

    public Office parkPrice(float parkPrice) {
        this.parkPrice = parkPrice;
        return this;
    }

    public List<String> traits() {
        return traits;
    }

    public Office traits(List<String> traits) {
        this.traits = traits;
        return this;
    }

    public String publishTime() {
        return publishTime;
    }

    public Office publishTime(String publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    public String mls() {
        return mls;
    }

    public Office mls(String mls) {
        this.mls = mls;
        return this;
    }

    public boolean isSell() {
        return isSell;
    }

    /**
     * Assigns without the this prefix, which works only because the parameter is named sell rather
     * than isSell. If the parameter were renamed to isSell, this line would assign the parameter
     * to itself and leave the field unchanged.
     */
    public Office isSell(boolean sell) {
        isSell = sell;
        return this;
    }

    public double longitude() {
        return longitude;
    }

    public Office longitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double latitude() {
        return latitude;
    }

    public Office latitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public float valuation() {
        return valuation;
    }

    public Office valuation(float valuation) {
        this.valuation = valuation;
        return this;
    }

    public String type() {
        return type;
    }

    public Office type(String type) {
        this.type = type;
        return this;
    }

    public String streetCode() {
        return streetCode;
    }

    public Office streetCode(String streetCode) {
        this.streetCode = streetCode;
        return this;
    }

    public Contact contact() {
        return contact;
    }

    public Office contact(Contact contact) {
        this.contact = contact;
        return this;
    }

    public int reviewStatus() {
        return reviewStatus;
    }

    public Office reviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
        return this;
    }

    public Broker broker() {
        return broker;
    }

    public Office broker(Broker broker) {
        this.broker = broker;
        return this;
    }

    public int entrustStatus() {
        return entrustStatus;
    }

    public Office entrustStatus(int entrustStatus) {
        this.entrustStatus = entrustStatus;
        return this;
    }

    public int shelfStatus() {
        return shelfStatus;
    }

    public Office shelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
        return this;
    }

    public PriceTrend priceTrend() {
        return priceTrend;
    }

    public Office priceTrend(PriceTrend priceTrend) {
        this.priceTrend = priceTrend;
        return this;
    }

    public String refreshTime() {
        return refreshTime;
    }

    public Office refreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
        return this;
    }

    public List<String> pictures() {
        return pictures;
    }

    public Office pictures(List<String> pictures) {
        this.pictures = pictures;
        return this;
    }
}
