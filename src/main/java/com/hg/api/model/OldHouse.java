/*
 * Carries one second-hand listing between JSON and Java. Gson binds each private field to the
 * snake_case key in its @SerializedName, so the key strings, not the field names, define the wire
 * format. Every field has a no-argument getter and a one-argument setter of the same name; the
 * setter assigns and returns this, so updates chain, as in new OldHouse().id(7).price(15000f). The
 * nested Contact, Broker, PriceTrend and Parking objects and the deal_records and pictures lists
 * are held by reference and travel with the listing when it is parsed or written. Nothing is
 * validated and no call order is required.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so Gson and callers use the implicit no-argument one, and a new
 * instance holds 0, 0.0, false or null in every field until a setter or the parser fills it.
 */
public class OldHouse implements Serializable {
    /**
     * Gson matches these key strings exactly, including case, so a payload key spelled differently
     * is ignored and its field keeps its default.
     */
    @SerializedName("id")
    private int id;
    /**
     * Kept as text; nothing in this class checks its format or whether two listings share it.
     */
    @SerializedName("mls")
    private String mls;
    @SerializedName("address")
    private String address;
    /**
     * This is also an int, so an absent user_id becomes 0 rather than null.
     */
    @SerializedName("user_id")
    private int userId;
    /**
     * Building, unit and room numbers are strings, so values such as "03" or "2B" pass through
     * unchanged instead of being coerced to numbers.
     */
    @SerializedName("build_no")
    private String buildNo;
    @SerializedName("unit_no")
    private String unitNo;
    @SerializedName("room_no")
    private String roomNo;
    /**
     * City, district and street codes are plain strings, and this class performs no lookup or
     * consistency check between them.
     */
    @SerializedName("city_code")
    private String cityCode;
    @SerializedName("district_code")
    private String districtCode;
    @SerializedName("community_name")
    private String communityName;
    @SerializedName("model")
    private String model;
    @SerializedName("direction")
    private String direction;
    /**
     * Area and the other measurements are floats, and an absent key leaves them at 0.0, so a
     * missing value and a true zero look alike.
     */
    @SerializedName("floorage")
    private float floorage;
    @SerializedName("gain_rate")
    private float gainRate;
    @SerializedName("storey")
    private String storey;
    @SerializedName("storey_height")
    private float storeyHeight;
    @SerializedName("ratio")
    private String ratio;
    /**
     * Both flags are primitive booleans, so a payload that omits heating or natgas yields false,
     * the same as an explicit false.
     */
    @SerializedName("heating")
    private boolean heating;
    @SerializedName("natgas")
    private boolean natgas;
    @SerializedName("plot_ratio")
    private float plotRatio;
    @SerializedName("green_ratio")
    private float greenRatio;
    /**
     * Stays null when the key is missing, so callers must check before iterating; an empty JSON
     * array gives an empty list instead.
     */
    @SerializedName("traits")
    private List<String> traits;
    @SerializedName("build_year")
    private String buildYear;
    @SerializedName("pms_name")
    private String pmsName;
    @SerializedName("pms_tel")
    private String pmsTel;
    /**
     * Held as a bare int with no named constants here, so any integer is accepted.
     */
    @SerializedName("pms_level")
    private int pmsLevel;
    @SerializedName("pms_price")
    private float pmsPrice;
    /**
     * Unit price and total price are set independently and nothing here derives one from the
     * other, so with price 20000 and floorage 100 the total stays whatever was set, not 2000000.
     */
    @SerializedName("price")
    private float price;

    // 总价
    @SerializedName("total_price")
    private float totalPrice;

    // 经度
    @SerializedName("longitude")
    private double longitude;

    // 纬度
    @SerializedName("latitude")
    private double latitude;

    /**
     * Decoration fields are free text, including the decoration year, which is a String here while
     * years below is an int.
     */
    @SerializedName("dec_case")
    private String decCase;
    @SerializedName("dec_style")
    private String decStyle;
    @SerializedName("dec_year")
    private String decYear;

    @SerializedName("type")
    private String type;
    @SerializedName("structure")
    private String structure;
    @SerializedName("years")
    private int years;

    // 审核状态
    @SerializedName("review_status")
    private int reviewStatus;
    /**
     * Publish and refresh times are stored as the strings received, with no date parsing or time
     * zone handling in this class.
     */
    @SerializedName("publish_time")
    private String publishTime;
    @SerializedName("valuation")
    private float valuation;
    @SerializedName("street_code")
    private String streetCode;
    /**
     * Nested objects such as contact and broker stay null when their keys are absent, so reads
     * through them need a null check.
     */
    @SerializedName("contact")
    private Contact contact;
    @SerializedName("broker")
    private Broker broker;
    @SerializedName("entrust_status")
    private int entrustStatus;
    @SerializedName("shelf_status")
    private int shelfStatus;
    /**
     * RealEstate uses the same PriceTrend type, so a change to its keys affects both kinds of
     * listing.
     */
    @SerializedName("price_trend")
    private PriceTrend priceTrend;
    @SerializedName("refresh_time")
    private String refreshTime;
    @SerializedName("parking")
    private Parking parking;
    /**
     * Gson reads the element type from this field's generic signature, so it builds each entry as
     * an OldHouseTradeRecord.
     */
    @SerializedName("deal_records")
    private List<OldHouseTradeRecord> dealRecords;
    @SerializedName("pictures")
    private List<String> pictures;

    /**
     * Accessors use the bare field name without a get prefix: the form with no argument reads, and
     * the form with one argument writes.
     */
    public int id() {
        return id;
    }

    /**
     * Returns this instead of void so several setters can be combined in one expression.
     */
    public OldHouse id(int id) {
        this.id = id;
        return this;
    }

    public String mls() {
        return mls;
    }

    public OldHouse mls(String mls) {
        this.mls = mls;
        return this;
    }

    public String address() {
        return address;
    }

    public OldHouse address(String address) {
        this.address = address;
        return this;
    }

    public int userId() {
        return userId;
    }

    public OldHouse userId(int userId) {
        this.userId = userId;
        return this;
    }

    public String buildNo() {
        return buildNo;
    }

    public OldHouse buildNo(String buildNo) {
        this.buildNo = buildNo;
        return this;
    }

    public String unitNo() {
        return unitNo;
    }

    public OldHouse unitNo(String unitNo) {
        this.unitNo = unitNo;
        return this;
    }

    public String roomNo() {
        return roomNo;
    }

    public OldHouse roomNo(String roomNo) {
        this.roomNo = roomNo;
        return this;
    }

    public String cityCode() {
        return cityCode;
    }

    public OldHouse cityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String districtCode() {
        return districtCode;
    }

    public OldHouse districtCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public String communityName() {
        return communityName;
    }

    public OldHouse communityName(String communityName) {
        this.communityName = communityName;
        return this;
    }

    public String model() {
        return model;
    }

    public OldHouse model(String model) {
        this.model = model;
        return this;
    }

    public String direction() {
        return direction;
    }

    public OldHouse direction(String direction) {
        this.direction = direction;
        return this;
    }

    public float floorage() {
        return floorage;
    }

    public OldHouse floorage(float floorage) {
        this.floorage = floorage;
        return this;
    }

    public float gainRate() {
        return gainRate;
    }

    public OldHouse gainRate(float gainRate) {
        this.gainRate = gainRate;
        return this;
    }

    public String storey() {
        return storey;
    }

    public OldHouse storey(String storey) {
        this.storey = storey;
        return this;
    }

    public float storeyHeight() {
        return storeyHeight;
    }

    public OldHouse storeyHeight(float storeyHeight) {
        this.storeyHeight = storeyHeight;
        return this;
    }

    public String ratio() {
        return ratio;
    }

    public OldHouse ratio(String ratio) {
        this.ratio = ratio;
        return this;
    }

    public boolean heating() {
        return heating;
    }

    public OldHouse heating(boolean heating) {
        this.heating = heating;
        return this;
    }

    public boolean natgas() {
        return natgas;
    }

    public OldHouse natgas(boolean natgas) {
        this.natgas = natgas;
        return this;
    }

    public float plotRatio() {
        return plotRatio;
    }

    public OldHouse plotRatio(float plotRatio) {
        this.plotRatio = plotRatio;
        return this;
    }

    public float greenRatio() {
        return greenRatio;
    }

    public OldHouse greenRatio(float greenRatio) {
        this.greenRatio = greenRatio;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * listing.
     */
    public List<String> traits() {
        return traits;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list alter this
     * listing too.
     */
    public OldHouse traits(List<String> traits) {
        this.traits = traits;
        return this;
    }

    public String buildYear() {
        return buildYear;
    }

    public OldHouse buildYear(String buildYear) {
        this.buildYear = buildYear;
        return this;
    }

    public String pmsName() {
        return pmsName;
    }

    public OldHouse pmsName(String pmsName) {
        this.pmsName = pmsName;
        return this;
    }

    public String pmsTel() {
        return pmsTel;
    }

    public OldHouse pmsTel(String pmsTel) {
        this.pmsTel = pmsTel;
        return this;
    }

    public int pmsLevel() {
        return pmsLevel;
    }

    public OldHouse pmsLevel(int pmsLevel) {
        this.pmsLevel = pmsLevel;
        return this;
    }

    public float pmsPrice() {
        return pmsPrice;
    }

    public OldHouse pmsPrice(float pmsPrice) {
        this.pmsPrice = pmsPrice;
        return this;
    }

    public float price() {
        return price;
    }

    public OldHouse price(float price) {
        this.price = price;
        return this;
    }

    /**
     * A float holds whole numbers exactly only up to 16777216, so a larger total such as 16777217
     * comes back as 16777216.
     */
    public float totalPrice() {
        return totalPrice;
    }

    public OldHouse totalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    /**
     * Longitude and latitude default to 0.0 when absent, which is itself a valid coordinate, so a
     * listing without a position reads as the point (0, 0).
     */
    public double longitude() {
        return longitude;
    }

    public OldHouse longitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double latitude() {
        return latitude;
    }

    public OldHouse latitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public String decCase() {
        return decCase;
    }

    public OldHouse decCase(String decCase) {
        this.decCase = decCase;
        return this;
    }

    public String decStyle() {
        return decStyle;
    }

    public OldHouse decStyle(String decStyle) {
        this.decStyle = decStyle;
        return this;
    }

    public String decYear() {
        return decYear;
    }

    public OldHouse decYear(String decYear) {
        this.decYear = decYear;
        return this;
    }

    public String type() {
        return type;
    }

    public OldHouse type(String type) {
        this.type = type;
        return this;
    }

    public String structure() {
        return structure;
    }

    public OldHouse structure(String structure) {
        this.structure = structure;
        return this;
    }

    public int years() {
        return years;
    }

    public OldHouse years(int years) {
        this.years = years;
        return this;
    }

    /**
     * Review, entrust and shelf statuses are plain ints and this class defines no allowed values,
     * so any integer set here is stored and sent as is.
     */
    public int reviewStatus() {
        return reviewStatus;
    }

    public OldHouse reviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
        return this;
    }

    public String publishTime() {
        return publishTime;
    }

    public OldHouse publishTime(String publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    public float valuation() {
        return valuation;
    }

    public OldHouse valuation(float valuation) {
        this.valuation = valuation;
        return this;
    }

    public String streetCode() {
        return streetCode;
    }

    public OldHouse streetCode(String streetCode) {
        this.streetCode = streetCode;
        return this;
    }

    public Contact contact() {
        return contact;
    }

    public OldHouse contact(Contact contact) {
        this.contact = contact;
        return this;
    }

    public Broker broker() {
        return broker;
    }

    public OldHouse broker(Broker broker) {
        this.broker = broker;
        return this;
    }

    public int entrustStatus() {
        return entrustStatus;
    }

    public OldHouse entrustStatus(int entrustStatus) {
        this.entrustStatus = entrustStatus;
        return this;
    }

    public int shelfStatus() {
        return shelfStatus;
    }

    public OldHouse shelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
        return this;
    }

    public PriceTrend priceTrend() {
        return priceTrend;
    }

    public OldHouse priceTrend(PriceTrend priceTrend) {
        this.priceTrend = priceTrend;
        return this;
    }

    public String refreshTime() {
        return refreshTime;
    }

    public OldHouse refreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
        return this;
    }

    public Parking parking() {
        return parking;
    }

    public OldHouse parking(Parking parking) {
        this.parking = parking;
        return this;
    }

    public List<OldHouseTradeRecord> dealRecords() {
        return dealRecords;
    }

    /**
     * Stores the given list as is; passing null makes dealRecords() return null.
     */
    public OldHouse dealRecords(List<OldHouseTradeRecord> dealRecords) {
        this.dealRecords = dealRecords;
        return this;
    }

    public List<String> pictures() {
        return pictures;
    }

    public OldHouse pictures(List<String> pictures) {
        this.pictures = pictures;
        return this;
    }
}
