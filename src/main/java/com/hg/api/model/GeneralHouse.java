/*
 * Holds one house listing entry as Gson maps it to and from the annotated JSON keys, joining
 * listing facts, prices, coordinates, several int status codes and the attached broker. Each field
 * has a reader and a same-named setter that returns this, so an entry can be built in one chained
 * expression. The broker field holds a full Broker, so in JSON it appears as an embedded object
 * with the Broker keys.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GeneralHouse implements Serializable {
    @SerializedName("favorite_id") private int favoriteId;
    /**
     * The type and status codes in this class are raw ints. Nothing here checks them or names
     * their values, and an absent key leaves 0, which cannot be told apart from an explicit 0.
     */
    @SerializedName("business_type") private int businessType;
    @SerializedName("rent_type") private int rentType;
    @SerializedName("mls") private String mls;
    @SerializedName("picture") private String picture;
    @SerializedName("community_name") private String communityName;
    @SerializedName("house_id") private int houseId;
    @SerializedName("address") private String address;
    @SerializedName("user_id") private int userId;
    @SerializedName("model") private String model;
    @SerializedName("floorage") private float floorage;
    @SerializedName("storey") private String storey;
    /**
     * Null when the key is absent and empty when the JSON holds an empty array; the setter keeps
     * the given list itself, so caller and entry share it.
     */
    @SerializedName("traits") private List<String> traits;
    /**
     * Prices and the valuation are floats, which carry about seven significant digits: a
     * total_price of 1234567.89 is stored as 1234567.875, so sums over many entries collect
     * rounding error.
     */
    @SerializedName("price") private float price;
    @SerializedName("total_price") private float totalPrice;
    @SerializedName("longitude") private double longitude;
    @SerializedName("latitude") private double latitude;
    /**
     * Kept as the raw string from the JSON; no parsing or format check happens.
     */
    @SerializedName("publish_time") private String publishTime;
    @SerializedName("valuation") private float valuation;
    @SerializedName("shelf_status") private int shelfStatus;
    @SerializedName("review_status") private int reviewStatus;
    /**
     * Null when the JSON has no broker key. Java serialization of an entry carries the Broker
     * along with it, which works because Broker is itself Serializable.
     */
    @SerializedName("broker") private Broker broker;
    @SerializedName("entrust_status") private int entrustStatus;

    public int favoriteId() {
        return favoriteId;
    }

    public GeneralHouse favoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
        return this;
    }

    public int businessType() {
        return businessType;
    }

    public GeneralHouse businessType(int businessType) {
        this.businessType = businessType;
        return this;
    }

    public int rentType() {
        return rentType;
    }

    public GeneralHouse rentType(int rentType) {
        this.rentType = rentType;
        return this;
    }

    public String mls() {
        return mls;
    }

    public GeneralHouse mls(String mls) {
        this.mls = mls;
        return this;
    }

    public String picture() {
        return picture;
    }

    public GeneralHouse picture(String picture) {
        this.picture = picture;
        return this;
    }

    public String communityName() {
        return communityName;
    }

    public GeneralHouse communityName(String communityName) {
        this.communityName = communityName;
        return this;
    }

    public int houseId() {
        return houseId;
    }

    public GeneralHouse houseId(int houseId) {
        this.houseId = houseId;
        return this;
    }

    public String address() {
        return address;
    }

    public GeneralHouse address(String address) {
        this.address = address;
        return this;
    }

    public int userId() {
        return userId;
    }

    public GeneralHouse userId(int userId) {
        this.userId = userId;
        return this;
    }

    public String model() {
        return model;
    }

    public GeneralHouse model(String model) {
        this.model = model;
        return this;
    }

    public float floorage() {
        return floorage;
    }

    public GeneralHouse floorage(float floorage) {
        this.floorage = floorage;
        return this;
    }

    public String storey() {
        return storey;
    }

    public GeneralHouse storey(String storey) {
        this.storey = storey;
        return this;
    }

    public List<String> traits() {
        return traits;
    }

    public GeneralHouse traits(List<String> traits) {
        this.traits = traits;
        return this;
    }

    public float price() {
        return price;
    }

    public GeneralHouse price(float price) {
        this.price = price;
        return this;
    }

    public float totalPrice() {
        return totalPrice;
    }

    public GeneralHouse totalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
        return this;
    }

    public double longitude() {
        return longitude;
    }

    public GeneralHouse longitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double latitude() {
        return latitude;
    }

    public GeneralHouse latitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public String publishTime() {
        return publishTime;
    }

    public GeneralHouse publishTime(String publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    public float valuation() {
        return valuation;
    }

    public GeneralHouse valuation(float valuation) {
        this.valuation = valuation;
        return this;
    }

    public int shelfStatus() {
        return shelfStatus;
    }

    public GeneralHouse shelfStatus(int shelfStatus) {
        this.shelfStatus = shelfStatus;
        return this;
    }

    public int reviewStatus() {
        return reviewStatus;
    }

    public GeneralHouse reviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
        return this;
    }

    public Broker broker() {
        return broker;
    }

    /**
     * Stores the given Broker itself, not a copy, so one Broker can be shared by several entries
     * and a change through any of them shows in all.
     */
    public GeneralHouse broker(Broker broker) {
        this.broker = broker;
        return this;
    }

    public int entrustStatus() {
        return entrustStatus;
    }

    public GeneralHouse entrustStatus(int entrustStatus) {
        this.entrustStatus = entrustStatus;
        return this;
    }
}
