/*
 * Collects the filters for one query keyed by communityId: a Boolean flag, three free-form Strings
 * and two Integers. They are set through chained setters that each return this and read back
 * through no-argument methods of the same names. The class requires no field and validates none.
 */
package com.hg.api.param;

import java.io.Serializable;

public class OfficesListByCommunityParam implements Serializable{
	/**
	 * isSell is a boxed Boolean, so it has three states: true, false, and null when never set.
	 * Unboxing the null state throws.
	 */
	private Boolean isSell;
	private Integer communityId;
	/**
	 * totalPrice, floorage and traits stay as raw strings. Any parsing of their contents happens
	 * outside this class.
	 */
	private String totalPrice;
	private String floorage;
	private String traits;
	private Integer offset;
	private Integer count;
	
	public OfficesListByCommunityParam isSell(Boolean isSell) {
		this.isSell = isSell;
		return this;
	}
	
	public Boolean isSell() {
		return this.isSell;
	}
	
	public OfficesListByCommunityParam communityId(Integer communityId) {
		this.communityId = communityId;
		return this;
	}
	
	public Integer communityId() {
		return this.communityId;
	}
	
	public OfficesListByCommunityParam totalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
		return this;
	}
	
	public String totalPrice() {
		return this.totalPrice;
	}
	
	public OfficesListByCommunityParam floorage(String floorage) {
		this.floorage = floorage;
		return this;
	}
	
	public String floorage() {
		return this.floorage;
	}
	
	public OfficesListByCommunityParam traits(String traits) {
		this.traits = traits;
		return this;
	}
	
	public String traits() {
		return this.traits;
	}
	
	public OfficesListByCommunityParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public OfficesListByCommunityParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
