/*
 * Holds one listing record as Gson maps it, following RentHouse's pattern: each private field
 * carries a @SerializedName key that maps snake_case JSON onto camelCase fields by reflection.
 * Every property has a no-argument getter plus a same-named setter that stores the value unchecked
 * and returns this for chaining. Compared with RentHouse, it adds several price fields, a year
 * count, a sale flag, a broker id and a nested PriceTrend. Each method touches only its own field,
 * so no value is derived from another.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization needs the held Contact, Broker, Parking and PriceTrend objects and the traits
 * and pictures lists to be serializable too, or writeObject throws NotSerializableException.
 */
public class Shop implements Serializable {

    /**
     * An absent id key leaves 0; likewise every int, float and double field here stays zero when
     * its key is missing.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("mls")
    private String mls;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    /**
     * price, totalPrice, dayPrice, monthPrice, parkPrice, pmsPrice and valuation are independent
     * floats, and none is computed from another, so setting price does not update totalPrice.
     * Floats keep about seven significant digits: between 2^26 and 2^27 they lie 8 apart, so
     * 98765432 is stored exactly while 98765433 becomes 98765432.
     */
    @SerializedName("price")
    private float price;

    @SerializedName("total_price")
    private float totalPrice;

    @SerializedName("day_price")
    private float dayPrice;

    @SerializedName("month_price")
    private float monthPrice;

    @SerializedName("city_code")
    private String cityCode;

    /**
     * cityCode, districtCode and streetCode are independent strings; no code here checks that they
     * agree.
     */
    @SerializedName("district_code")
    private String districtCode;

    @SerializedName("address")
    private String address;

    @SerializedName("floorage")
    private float floorage;

    @SerializedName("storey")
    private String storey;

    /**
     * buildYear is text while years is an int; the two are stored separately, and nothing keeps
     * them consistent.
     */
    @SerializedName("build_year")
    private String buildYear;

    @SerializedName("years")
    private int years;

    @SerializedName("pms_price")
    private float pmsPrice;

    @SerializedName("dec_case")
    private String decCase;

    @SerializedName("vocation")
    private String vocation;

    /**
     * traits and pictures are null when absent, and their getters return the stored lists
     * themselves.
     */
    @SerializedName("traits")
    private List<String> traits;

    /**
     * reviewStatus, entrustStatus and shelfStatus are raw int codes, 0 when absent, accepted
     * without range checks.
     */
    @SerializedName("review_status")
    private int reviewStatus;

    /**
     * publishTime, uploadTime and refreshTime are kept as the exact strings received; nothing here
     * parses or orders them.
     */
    @SerializedName("publish_time")
    private String publishTime;

    @SerializedName("upload_time")
    private String uploadTime;

    /**
     * The annotation fixes the JSON key is_sell, and Gson reads the isSell field directly, so the
     * isSell() and isSell(boolean) methods play no part in the mapping. A missing key leaves
     * false.
     */
    @SerializedName("is_sell")
    private boolean isSell;

    /**
     * brokerId and the nested broker object are set independently; nothing checks that broker
     * matches brokerId, and either may be present without the other.
     */
    @SerializedName("broker_id")
    private int brokerId;

    /**
     * Coordinates are doubles, so they keep more precision than the float prices; both default to
     * 0.0 when absent.
     */
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("pay_way")
    private String payWay;

    @SerializedName("park_price")
    private float parkPrice;

    @SerializedName("direction")
    private String direction;

    @SerializedName("valuation")
    private float valuation;

    @SerializedName("street_code")
    private String streetCode;

    /**
     * Gson builds Contact, Broker, PriceTrend and Parking recursively from nested JSON objects;
     * each stays null when its key is missing or null.
     */
    @SerializedName("contact")
    private Contact contact;

    @SerializedName("broker")
    private Broker broker;

    @SerializedName("entrust_status")
    private int entrustStatus;

    @SerializedName("shelf_status")
    private int shelfStatus;

    @SerializedName("price_trend")
    private PriceTrend priceTrend;

    @SerializedName("refresh_time")
    private String refreshTime;

    @SerializedName("parking")
    private Parking parking;

    /**
     * When Gson writes a Shop with default settings, it omits null references such as a missing
     * pictures list but writes every primitive, even one at 0 or false.
     */
    @SerializedName("pictures")
    private List<String> pictures;

    public int id() {
        return id;
    }

    /**
     * Setters do no validation: negative prices, null strings and null lists are stored as given,
     * and each setter returns this so calls chain.
     */
    public Shop id(int id) {
        this.id = id;
        return this;
    }

    public String mls() {
        return mls;
    }

    public Shop mls(String mls) {
        this.mls = mls;
        return this;
    }

    public int userId() {
        return userId;
    }

    public Shop userId(int userId) {
        this.userId = userId;
        return this;
    }

    public String name() {
        return name;
    }

    public Shop name(String name) {
        this.name = name;
        return this;
    }

    public String type() {
        return type;
    }

    public Shop type(String type) {
        this.type = type;
        return this;
    }

    public float price() {
        return price;
    }

    public Shop price(float price) {
        this.price = price;
        return this;
    }

    public float totalPrice() {
        return totalPrice;
    }

    public Shop totalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public float dayPrice() {
        return dayPrice;
    }

    public Shop dayPrice(float dayPrice) {
        this.dayPrice = dayPrice;
        return this;
    }

    public float monthPrice() {
        return monthPrice;
    }

    public Shop monthPrice(float monthPrice) {
        this.monthPrice = monthPrice;
        return this;
    }

    public String cityCode() {
        return cityCode;
    }

    public Shop cityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String districtCode() {
        return districtCode;
    }

    public Shop districtCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public String address() {
        return address;
    }

    public Shop address(String address) {
        this.address = address;
        return this;
    }

    public float floorage() {
        return floorage;
    }

    public Shop floorage(float floorage) {
        this.floorage = floorage;
        return this;
    }

    public String storey() {
        return storey;
    }

    public Shop storey(String storey) {
        this.storey = storey;
        return this;
    }

    public String buildYear() {
        return buildYear;
    }

    public Shop buildYear(String buildYear) {
        this.buildYear = buildYear;
        return this;
    }

    public int years() {
        return years;
    }

    public Shop years(int years) {
        this.years = years;
        return this;
    }

    public float pmsPrice() {
        return pmsPrice;
    }

    public Shop pmsPrice(float pmsPrice) {
        this.pmsPrice = pmsPrice;
        return this;
    }

    public String decCase() {
        return decCase;
    }

    public Shop decCase(String decCase) {
        this.decCase = decCase;
        return this;
    }

    public String vocation() {
        return vocation;
    }

    public Shop vocation(String vocation) {
        this.vocation = vocation;
        return this;
    }

    public List<String> traits() {
        return traits;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show up here.
     */
    public Shop traits(List<String> traits) {
        this.traits = traits;
        return this;
    }

    public int reviewStatus() {
        return reviewStatus;
    }

    public Shop reviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
        return this;
    }

    public String publishTime() {
        return publishTime;
    }

    public Shop publishTime(String publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    public String uploadTime() {
        return uploadTime;
    }

    public Shop uploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
        return this;
    }

    public boolean isSell() {
        return isSell;
    }

    public Shop isSell(boolean isSell) {
        this.isSell = isSell;
        return this;
    }

    public int brokerId() {
        return brokerId;
    }

    public Shop brokerId(int brokerId) {
        this.brokerId = brokerId;
        return this;
    }

    public double longitude() {
        return longitude;
    }

    public Shop longitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double latitude() {
        return latitude;
    }

    public Shop latitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public String payWay() {
        return payWay;
    }

    public Shop payWay(String payWay) {
        this.payWay = payWay;
        return this;
    }

    public float parkPrice() {
        return parkPrice;
    }

    public Shop parkPrice(float parkPrice) {
        this.parkPrice = parkPrice;
        return this;
    }

    public String direction() {
        return direction;
    }

    public Shop direction(String direction) {
        this.direction = direction;
        return this;
    }

    public float valuation() {
        return valuation;
    }

    public Shop valuation(float valuation) {
        this.valuation = valuation;
        return this;
    }

    public String streetCode() {
        return streetCode;
    }

    public Shop streetCode(String streetCode) {
        this.streetCode = streetCode;
        return this;
    }

    public Contact contact() {
        return contact;
    }

    public Shop contact(Contact contact) {
        this.contact = contact;
        return this;
    }

    public Broker broker() {
        return broker;
    }

    public Shop broker(Broker broker) {
        this.broker = broker;
        return this;
    }

    public int entrustStatus() {
        return entrustStatus;
    }

    public Shop entrustStatus(int entrustStatus) {
        this.entrustStatus = entrustStatus;
        return this;
    }

    public int shelfStatus() {
        return shelfStatus;
    }

    public Shop shelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
        return this;
    }

    public PriceTrend priceTrend() {
        return priceTrend;
    }

    /**
     * Replacing priceTrend swaps the whole nested object; passing null clears it, and Gson's
     * default output then omits price_trend.
     */
    public Shop priceTrend(PriceTrend priceTrend) {
        this.priceTrend = priceTrend;
        return this;
    }

    public String refreshTime() {
        return refreshTime;
    }

    public Shop refreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
        return this;
    }

    public Parking parking() {
        return parking;
    }

    public Shop parking(Parking parking) {
        this.parking = parking;
        return this;
    }

    public List<String> pictures() {
        return pictures;
    }

    public Shop pictures(List<String> pictures) {
        this.pictures = pictures;
        return this;
    }
}
