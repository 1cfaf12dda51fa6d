/*
 * Gathers the filters for a query scoped to one communityId: price, floorage, traits and model
 * strings plus two Integers. Each is set by a chained setter that returns the instance and read by
 * a same-named method that takes no arguments. A second call to a setter replaces the first value,
 * and nothing is validated.
 */
package com.hg.api.param;

import java.io.Serializable;

public class OldHousesListByCommunityParam implements Serializable{
	/**
	 * communityId is a boxed Integer, so a caller can leave it null. This class does not enforce
	 * its presence.
	 */
	private Integer communityId;
	private String totalPrice;
	private String floorage;
	private String traits;
	/**
	 * model, like the other string filters, is kept verbatim, with no parsing or format check.
	 */
	private String model;
	private Integer offset;
	private Integer count;
	
	public OldHousesListByCommunityParam communityId(Integer communityId) {
		this.communityId = communityId;
		return this;
	}
	
	public Integer communityId() {
		return this.communityId;
	}
	
	public OldHousesListByCommunityParam totalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
		return this;
	}
	
	public String totalPrice() {
		return this.totalPrice;
	}
	
	public OldHousesListByCommunityParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public OldHousesListByCommunityParam traits(String traits) {
		this.traits = traits;
		return this;
	}
	
	public String traits() {
		return this.traits;
	}
	
	public OldHousesListByCommunityParam model(String model) {
		this.model = model;
		return this;
	}
	
	public String model() {
		return this.model;
	}
	
	public OldHousesListByCommunityParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public OldHousesListByCommunityParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
