/*
 * Holds one rental listing record as Gson maps it: each private field carries a @SerializedName
 * key, so snake_case JSON such as user_id or community_name lands in camelCase fields by
 * reflection, and writing the object back out uses the same keys. Every property has a no-argument
 * getter and a same-named one-argument setter that stores the value unchecked and returns this,
 * letting callers chain new RentHouse().id(5).price(3000f). Nested Contact, Broker and Parking
 * objects and three string lists are held by reference. No method reads or changes more than its
 * own field.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the held Contact, Broker and Parking objects
 * and the List implementations in traits, facilities and pictures are serializable too; otherwise
 * writeObject throws NotSerializableException. With no serialVersionUID declared, the JVM derives
 * one from the class shape, so adding or removing members changes it and older streams no longer
 * read back.
 */
public class RentHouse implements Serializable {

    /**
     * Gson fills a primitive field only when its key is present, so an absent id stays 0 and
     * cannot be told from a real 0. The JSON key comes from the annotation, not the Java name, so
     * renaming the field leaves the wire format unchanged.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("mls")
    private String mls;

    @SerializedName("user_id")
    private int userId;

    /**
     * Raw integer code copied as-is from JSON; neither Gson nor the setter limits it to any set of
     * values, so an unknown code survives a round trip untouched.
     */
    @SerializedName("rent_type")
    private int rentType;

    /**
     * buildNo, unitNo and roomNo are strings, so values such as "03" or "12A" keep leading zeros
     * and letters exactly as sent.
     */
    @SerializedName("build_no")
    private String buildNo;

    @SerializedName("unit_no")
    private String unitNo;

    @SerializedName("room_no")
    private String roomNo;

    /**
     * districtCode, cityCode and streetCode are independent strings; no code here checks that they
     * agree with one another.
     */
    @SerializedName("district_code")
    private String districtCode;

    @SerializedName("community_name")
    private String communityName;

    @SerializedName("model")
    private String model;

    @SerializedName("direction")
    private String direction;

    /**
     * Stored as a float, which holds about seven significant digits; storeyHeight, pmsPrice and
     * price have the same limit.
     */
    @SerializedName("floorage")
    private float floorage;

    @SerializedName("storey")
    private String storey;

    @SerializedName("storey_height")
    private float storeyHeight;

    @SerializedName("ratio")
    private String ratio;

    /**
     * A missing heating or natgas key leaves false, the primitive default, so an absent key and an
     * explicit false read the same.
     */
    @SerializedName("heating")
    private boolean heating;

    @SerializedName("natgas")
    private boolean natgas;

    /**
     * Lists stay null when the key is absent or JSON null, so callers must null-check traits,
     * facilities and pictures before iterating. Each getter returns the stored list itself, so
     * changes made through it alter this model.
     */
    @SerializedName("traits")
    private List<String> traits;

    /**
     * The four pms_ values are separate fields rather than one nested object, and each is set
     * independently.
     */
    @SerializedName("pms_name")
    private String pmsName;

    @SerializedName("pms_tel")
    private String pmsTel;

    @SerializedName("pms_price")
    private float pmsPrice;

    @SerializedName("pms_level")
    private int pmsLevel;

    /**
     * Example of float precision: a JSON price of 1234567.89 is stored as 1234567.875, the nearest
     * float, because floats between 2^20 and 2^21 lie 0.125 apart.
     */
    @SerializedName("price")
    private float price;

    @SerializedName("pay_way")
    private String payWay;

    /**
     * Coordinates are doubles, unlike the float areas and prices, and keep about fifteen
     * significant digits; an absent key leaves 0.0 for each.
     */
    @SerializedName("longitude")
    private double longitude;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("city_code")
    private String cityCode;

    /**
     * reviewStatus, entrustStatus and shelfStatus are raw ints that default to 0 when absent; any
     * integer is accepted.
     */
    @SerializedName("review_status")
    private int reviewStatus;

    /**
     * publishTime, checkInDate and refreshTime are kept as the exact strings sent; nothing here
     * parses or validates them.
     */
    @SerializedName("publish_time")
    private String publishTime;

    @SerializedName("dec_case")
    private String decCase;

    @SerializedName("dec_style")
    private String decStyle;

    @SerializedName("facilities")
    private List<String> facilities;

    @SerializedName("type")
    private String type;

    @SerializedName("structure")
    private String structure;

    @SerializedName("introduction")
    private String introduction;

    @SerializedName("address")
    private String address;

    @SerializedName("check_in_date")
    private String checkInDate;

    @SerializedName("street_code")
    private String streetCode;

    /**
     * Gson builds the nested Contact, Broker and Parking values recursively from JSON objects;
     * each stays null when its key is missing.
     */
    @SerializedName("contact")
    private Contact contact;

    @SerializedName("broker")
    private Broker broker;

    @SerializedName("entrust_status")
    private int entrustStatus;

    @SerializedName("shelf_status")
    private int shelfStatus;

    @SerializedName("refresh_time")
    private String refreshTime;

    @SerializedName("parking")
    private Parking parking;

    /**
     * When Gson writes this object with default settings, it leaves null reference fields out of
     * the JSON but writes every primitive field, even one holding 0 or false.
     */
    @SerializedName("pictures")
    private List<String> pictures;

    public int id() {
        return id;
    }

    /**
     * Setters do no validation and return this; a chain like id(5).price(3000f) applies left to
     * right on the same instance.
     */
    public RentHouse id(int id) {
        this.id = id;
        return this;
    }

    public String mls() {
        return mls;
    }

    public RentHouse mls(String mls) {
        this.mls = mls;
        return this;
    }

    public int userId() {
        return userId;
    }

    public RentHouse userId(int userId) {
        this.userId = userId;
        return this;
    }

    public int rentType() {
        return rentType;
    }

    public RentHouse rentType(int rentType) {
        this.rentType = rentType;
        return this;
    }

    public String buildNo() {
        return buildNo;
    }

    public RentHouse buildNo(String buildNo) {
        this.buildNo = buildNo;
        return this;
    }

    public String unitNo() {
        return unitNo;
    }

    public RentHouse unitNo(String unitNo) {
        this.unitNo = unitNo;
        return this;
    }

    public String roomNo() {
        return roomNo;
    }

    public RentHouse roomNo(String roomNo) {
        this.roomNo = roomNo;
        return this;
    }

    public String districtCode() {
        return districtCode;
    }

    public RentHouse districtCode(String districtCode) {
        this.districtCode = districtCode;
        return this;
    }

    public String communityName() {
        return communityName;
    }

    public RentHouse communityName(String communityName) {
        this.communityName = communityName;
        return this;
    }

    public String model() {
        return model;
    }

    public RentHouse model(String model) {
        this.model = model;
        return this;
    }

    public String direction() {
        return direction;
    }

    public RentHouse direction(String direction) {
        this.direction = direction;
        return this;
    }

    public float floorage() {
        return floorage;
    }

    public RentHouse floorage(float floorage) {
        this.floorage = floorage;
        return this;
    }

    public String storey() {
        return storey;
    }

    public RentHouse storey(String storey) {
        this.storey = storey;
        return this;
    }

    public float storeyHeight() {
        return storeyHeight;
    }

    public RentHouse storeyHeight(float storeyHeight) {
        this.storeyHeight = storeyHeight;
        return this;
    }

    public String ratio() {
        return ratio;
    }

    public RentHouse ratio(String ratio) {
        this.ratio = ratio;
        return this;
    }

    public boolean heating() {
        return heating;
    }

    public RentHouse heating(boolean heating) {
        this.heating = heating;
        return this;
    }

    public boolean natgas() {
        return natgas;
    }

    public RentHouse natgas(boolean natgas) {
        this.natgas = natgas;
        return this;
    }

    public List<String> traits() {
        return traits;
    }

    public RentHouse traits(List<String> traits) {
        this.traits = traits;
        return this;
    }

    public String pmsName() {
        return pmsName;
    }

    public RentHouse pmsName(String pmsName) {
        this.pmsName = pmsName;
        return this;
    }

    public String pmsTel() {
        return pmsTel;
    }

    public RentHouse pmsTel(String pmsTel) {
        this.pmsTel = pmsTel;
        return this;
    }

    public float pmsPrice() {
        return pmsPrice;
    }

    public RentHouse pmsPrice(float pmsPrice) {
        this.pmsPrice = pmsPrice;
        return this;
    }

    public int pmsLevel() {
        return pmsLevel;
    }

    public RentHouse pmsLevel(int pmsLevel) {
        this.pmsLevel = pmsLevel;
        return this;
    }

    public float price() {
        return price;
    }

    public RentHouse price(float price) {
        this.price = price;
        return this;
    }

    public String payWay() {
        return payWay;
    }

    public RentHouse payWay(String payWay) {
        this.payWay = payWay;
        return this;
    }

    public double longitude() {
        return longitude;
    }

    public RentHouse longitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double latitude() {
        return latitude;
    }

    public RentHouse latitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public String cityCode() {
        return cityCode;
    }

    public RentHouse cityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public int reviewStatus() {
        return reviewStatus;
    }

    public RentHouse reviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
        return this;
    }

    public String publishTime() {
        return publishTime;
    }

    public RentHouse publishTime(String publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    public String decCase() {
        return decCase;
    }

    public RentHouse decCase(String decCase) {
        this.decCase = decCase;
        return this;
    }

    public String decStyle() {
        return decStyle;
    }

    public RentHouse decStyle(String decStyle) {
        this.decStyle = decStyle;
        return this;
    }

    public List<String> facilities() {
        return facilities;
    }

    public RentHouse facilities(List<String> facilities) {
        this.facilities = facilities;
        return this;
    }

    public String type() {
        return type;
    }

    public RentHouse type(String type) {
        this.type = type;
        return this;
    }

    public String structure() {
        return structure;
    }

    public RentHouse structure(String structure) {
        this.structure = structure;
        return this;
    }

    public String introduction() {
        return introduction;
    }

    public RentHouse introduction(String introduction) {
        this.introduction = introduction;
        return this;
    }

    public String address() {
        return address;
    }

    public RentHouse address(String address) {
        this.address = address;
        return this;
    }

    public String checkInDate() {
        return checkInDate;
    }

    public RentHouse checkInDate(String checkInDate) {
        this.checkInDate = checkInDate;
        return this;
    }

    public String streetCode() {
        return streetCode;
    }

    public RentHouse streetCode(String streetCode) {
        this.streetCode = streetCode;
        return this;
    }

    public Contact contact() {
        return contact;
    }

    public RentHouse contact(Contact contact) {
        this.contact = contact;
        return this;
    }

    public Broker broker() {
        return broker;
    }

    public RentHouse broker(Broker broker) {
        this.broker = broker;
        return this;
    }

    public int entrustStatus() {
        return entrustStatus;
    }

    public RentHouse entrustStatus(int entrustStatus) {
        this.entrustStatus = entrustStatus;
        return this;
    }

    public int shelfStatus() {
        return shelfStatus;
    }

    public RentHouse shelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
        return this;
    }

    public String refreshTime() {
        return refreshTime;
    }

    public RentHouse refreshTime(String refreshTime) {
        this.refreshTime = refreshTime;
        return this;
    }

    public Parking parking() {
        return parking;
    }

    public RentHouse parking(Parking parking) {
        this.parking = parking;
        return this;
    }

    public List<String> pictures() {
        return pictures;
    }

    /**
     * The list passed in is stored by reference, not copied, so later changes by the caller show
     * up in this model.
     */
    public RentHouse pictures(List<String> pictures) {
        this.pictures = pictures;
        return this;
    }
}
