/*
 * Carries five optional values, three Strings and two Integers, in a mutable holder filled by
 * chaining. Each setter overwrites its field and returns this, and each no-argument method returns
 * the current value. Nothing is validated, so null, empty, zero or negative values pass through
 * unchanged.
 */
package com.hg.api.param;

import java.io.Serializable;

public class CommunitiesListParam implements Serializable{
	private String cityCode;
	private String districtCode;
	private String keyword;
	/**
	 * offset and count are boxed, so a reader that unboxes them to int gets a NullPointerException
	 * if they were never set.
	 */
	private Integer offset;
	private Integer count;
	
	public CommunitiesListParam cityCode(String cityCode) {
		this.cityCode = cityCode;
		return this;
	}
	
	public String cityCode() {
		return this.cityCode;
	}
	
	public CommunitiesListParam districtCode(String districtCode) {
		this.districtCode = districtCode;
		return this;
	}
	
	public String districtCode() {
		return this.districtCode;
	}
	
	public CommunitiesListParam keyword(String keyword) {
		this.keyword = keyword;
		return this;
	}
	
	public String keyword() {
		return this.keyword;
	}
	
	public CommunitiesListParam offset(Integer offset) {
		this.offset = offset;
		return this;
	}
	
	public Integer offset() {
		return this.offset;
	}
	
	public CommunitiesListParam count(Integer count) {
		this.count = count;
		return this;
	}
	
	public Integer count() {
		return this.count;
	}
}
