/*
 * Holds a city code, a coordinate pair and two Integers in a mutable object built by chaining its
 * setters. Each setter stores the value and returns the same instance, and each no-argument method
 * reads the value back unchanged.
 */
package com.hg.api.param;

import java.io.Serializable;

public class CommunitiesNearbyParam implements Serializable{
	private String cityCode;
	/**
	 * longitude and latitude are boxed Doubles with no range check. Either can be set without the
	 * other, so a reader must handle a pair that is only half set.
	 */
	private Double longitude;
	private Double latitude;
	private Integer offset;
	private Integer count;
	
	public CommunitiesNearbyParam cityCode(String cityCode) {
		this.cityCode = cityCode;
		return this;
	}
	
	public String cityCode() {
		return this.cityCode;
	}
	
	public CommunitiesNearbyParam longitude(Double longitude) {
		this.longitude = longitude;
		return this;
	}
	
	public Double longitude() {
		return this.longitude;
	}
	
	public CommunitiesNearbyParam latitude(Double latitude) {
		this.latitude = latitude;
		return this;
	}
	
	public Double latitude() {
		return this.latitude;
	}
	
	public CommunitiesNearbyParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public CommunitiesNearbyParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
