/*
 * Gathers the filters for a query scoped to one communityId: price, floorage, facilities and model
 * strings plus two Integers. Each is set by a chained setter that returns the instance and read by
 * a same-named method that takes no arguments. A repeated setter call overwrites the previous
 * value, and nothing is validated.
 */
package com.hg.api.param;

import java.io.Serializable;

public class RentHousesListByCommunityParam implements Serializable{
	/**
	 * communityId is a boxed Integer, so it may be left null. This class does not enforce its
	 * presence.
	 */
	private Integer communityId;
	private String price;
	private String floorage;
	/**
	 * facilities holds a raw String with no parsing or format check here.
	 */
	private String facilities;
	private String model;
	private Integer offset;
	private Integer count;
	
	public RentHousesListByCommunityParam communityId(Integer communityId) {
		this.communityId = communityId;
		return this;
	}
	
	public Integer communityId() {
		return this.communityId;
	}
	
	public RentHousesListByCommunityParam price(String price) {
		this.price = price;
		return this;
	}
	
	public String price() {
		return this.price;
	}
	
	public RentHousesListByCommunityParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public RentHousesListByCommunityParam facilities(String facilities) {
		this.facilities = facilities;
		return this;
	}
	
	public String facilities() {
		return this.facilities;
	}
	
	public RentHousesListByCommunityParam model(String model) {
		this.model = model;
		return this;
	}
	
	public String model() {
		return this.model;
	}
	
	public RentHousesListByCommunityParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public RentHousesListByCommunityParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
