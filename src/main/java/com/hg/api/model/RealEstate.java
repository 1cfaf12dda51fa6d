/*
 * Carries one new-development project between JSON and Java. Gson binds each field to the key in
 * its @SerializedName, covering pricing, sale and move-in dates, developer and property-management
 * details, site figures, map position, permits, tags, house models, a PriceTrend and pictures.
 * Each field has a same-named getter and a setter that assigns and returns this, so setters chain,
 * as in new RealEstate().id(3).name("A"). Lists and nested objects are stored by reference, the
 * class performs no validation, and no call order is needed.
 */
package com.hg.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared constructor, the implicit no-argument one is used, so every field starts at 0,
 * 0.0, false or null until it is set or parsed.
 */
public class RealEstate implements Serializable {
    /**
     * This is a primitive int, so a project parsed without an id reads as 0.
     */
    @SerializedName("id")
    private int id;

    // 楼盘名
    @SerializedName("name")
    private String name;

    // 价格
    @SerializedName("price")
    private float price;

    // 城市码
    @SerializedName("city_code")
    private String cityCode;

    // 地址
    @SerializedName("address")
    private String address;

    // 营销活动
    @SerializedName("activity")
    private String activity;

    // 开盘时间
    @SerializedName("sell_time")
    private String sellTime;

    // 入住时间
    @SerializedName("check_in_time")
    private String checkInTime;

    // 开发商
    @SerializedName("developer")
    private String developer;

    // 电话
    @SerializedName("tel")
    private String tel;

    // 车位数
    @SerializedName("park_count")
    private int parkCount;

    // 住户数
    @SerializedName("household_count")
    private int householdCount;

    // 年代
    @SerializedName("years")
    private int years;

    // 面积
    @SerializedName("floorage")
    private float floorage;

    // 毛坯、装修
    @SerializedName("dec_case")
    private String decCase;

    // 占地面积
    @SerializedName("plan_area")
    private float planArea;

    // 容积率
    @SerializedName("plot_ratio")
    private float plotRatio;

    // 绿化率
    @SerializedName("green_ratio")
    private float greenRatio;

    // 参考物业费
    @SerializedName("pms_price")
    private float pmsPrice;

    // 物业等级
    @SerializedName("pms_level")
    private int pmsLevel;

    // 物业公司
    @SerializedName("pms_company")
    private String pmsCompany;

    // 物业电话
    @SerializedName("pms_tel")
    private String pmsTel;

    // 许可证
    @SerializedName("permits")
    private List<String> permits;

    // 标签
    @SerializedName("traits")
    private List<String> traits;

    // 发布时间
    @SerializedName("publish_time")
    private String publishTime;

    // 经度
    @SerializedName("longitude")
    private double longitude;

    // 纬度
    @SerializedName("latitude")
    private double latitude;

    // 有无暖气
    @SerializedName("heating")
    private boolean heating;

    // 有无天然气
    @SerializedName("natgas")
    private boolean natgas;

    // 户型
    @SerializedName("models")
    private List<RealEstateHouseModel> models;

    // 价格走势
    @SerializedName("price_trend")
    private PriceTrend priceTrend;

    /**
     * Stays null when the key is absent; an empty JSON array yields an empty list instead.
     */
    @SerializedName("pictures")
    private List<String> pictures;

    /**
     * Getters carry no get prefix, and the one-argument overload of the same name is the setter.
     */
    public int id() {
        return id;
    }

    public RealEstate id(int id) {
        this.id = id;
        return this;
    }

    public String name() {
        return name;
    }

    public RealEstate name(String name) {
        this.name = name;
        return this;
    }

    /**
     * The project price is a single float; it is not recomputed from the house models or the price
     * trend.
     */
    public float price() {
        return price;
    }

    public RealEstate price(float price) {
        this.price = price;
        return this;
    }

    public String cityCode() {
        return cityCode;
    }

    public RealEstate cityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public String address() {
        return address;
    }

    public RealEstate address(String address) {
        this.address = address;
        return this;
    }

    public String activity() {
        return activity;
    }

    public RealEstate activity(String activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Sale and check-in times are strings kept exactly as received, so no date checks or
     * conversions happen here.
     */
    public String sellTime() {
        return sellTime;
    }

    public RealEstate sellTime(String sellTime) {
        this.sellTime = sellTime;
        return this;
    }

    public String checkInTime() {
        return checkInTime;
    }

    public RealEstate checkInTime(String checkInTime) {
        this.checkInTime = checkInTime;
        return this;
    }

    public String developer() {
        return developer;
    }

    public RealEstate developer(String developer) {
        this.developer = developer;
        return this;
    }

    public String tel() {
        return tel;
    }

    public RealEstate tel(String tel) {
        this.tel = tel;
        return this;
    }

    /**
     * Parking and household counts are ints, so an omitted key gives 0, which looks the same as a
     * reported zero.
     */
    public int parkCount() {
        return parkCount;
    }

    public RealEstate parkCount(int parkCount) {
        this.parkCount = parkCount;
        return this;
    }

    public int householdCount() {
        return householdCount;
    }

    public RealEstate householdCount(int householdCount) {
        this.householdCount = householdCount;
        return this;
    }

    public int years() {
        return years;
    }

    public RealEstate years(int years) {
        this.years = years;
        return this;
    }

    public float floorage() {
        return floorage;
    }

    public RealEstate floorage(float floorage) {
        this.floorage = floorage;
        return this;
    }

    /**
     * Decoration status is free text, and this class lists no allowed values.
     */
    public String decCase() {
        return decCase;
    }

    public RealEstate decCase(String decCase) {
        this.decCase = decCase;
        return this;
    }

    public float planArea() {
        return planArea;
    }

    public RealEstate planArea(float planArea) {
        this.planArea = planArea;
        return this;
    }

    /**
     * Plot ratio, green ratio and planned area are floats set independently, and no relation
     * between them is checked.
     */
    public float plotRatio() {
        return plotRatio;
    }

    public RealEstate plotRatio(float plotRatio) {
        this.plotRatio = plotRatio;
        return this;
    }

    public float greenRatio() {
        return greenRatio;
    }

    public RealEstate greenRatio(float greenRatio) {
        this.greenRatio = greenRatio;
        return this;
    }

    public float pmsPrice() {
        return pmsPrice;
    }

    public RealEstate pmsPrice(float pmsPrice) {
        this.pmsPrice = pmsPrice;
        return this;
    }

    /**
     * The property-management level is a bare int with no constants defined here, so any integer
     * is accepted.
     */
    public int pmsLevel() {
        return pmsLevel;
    }

    public RealEstate pmsLevel(int pmsLevel) {
        this.pmsLevel = pmsLevel;
        return this;
    }

    public String pmsCompany() {
        return pmsCompany;
    }

    public RealEstate pmsCompany(String pmsCompany) {
        this.pmsCompany = pmsCompany;
        return this;
    }

    public String pmsTel() {
        return pmsTel;
    }

    public RealEstate pmsTel(String pmsTel) {
        this.pmsTel = pmsTel;
        return this;
    }

    public List<String> permits() {
        return permits;
    }

    /**
     * Keeps the given list reference, so edits to that list after the call also change this
     * project's permits.
     */
    public RealEstate permits(List<String> permits) {
        this.permits = permits;
        return this;
    }

    public List<String> traits() {
        return traits;
    }

    public RealEstate traits(List<String> traits) {
        this.traits = traits;
        return this;
    }

    public String publishTime() {
        return publishTime;
    }

    public RealEstate publishTime(String publishTime) {
        this.publishTime = publishTime;
        return this;
    }

    /**
     * Coordinates default to 0.0 when absent, which is a real point, so a project without a
     * position lands at (0, 0).
     */
    public double longitude() {
        return longitude;
    }

    public RealEstate longitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double latitude() {
        return latitude;
    }

    public RealEstate latitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    /**
     * Heating and natgas are primitive booleans, so an omitted key and an explicit false both read
     * as false.
     */
    public boolean heating() {
        return heating;
    }

    public RealEstate heating(boolean heating) {
        this.heating = heating;
        return this;
    }

    public boolean natgas() {
        return natgas;
    }

    public RealEstate natgas(boolean natgas) {
        this.natgas = natgas;
        return this;
    }

    /**
     * Returns the stored list itself; when Gson parses a project, it builds each element as a
     * RealEstateHouseModel from the field's generic type.
     */
    public List<RealEstateHouseModel> models() {
        return models;
    }

    public RealEstate models(List<RealEstateHouseModel> models) {
        this.models = models;
        return this;
    }

    public PriceTrend priceTrend() {
        return priceTrend;
    }

    /**
     * The PriceTrend object is stored, not copied, so one instance set on several listings is
     * shared by all of them.
     */
    public RealEstate priceTrend(PriceTrend priceTrend) {
        this.priceTrend = priceTrend;
        return this;
    }

    public List<String> pictures() {
        return pictures;
    }

    /**
     * Like the other list setters, this stores the reference, and passing null makes pictures()
     * return null.
     */
    public RealEstate pictures(List<String> pictures) {
        this.pictures = pictures;
        return this;
    }
}
