/*
 * Adds the stored user's id and login key as headers to each request that ApiInvoker builds.
 */
package com.calrivik.house;

import com.hg.apilib.ApiInvoker;
import com.squareup.okhttp.Request;
import com.calrivik.house.utils.HousePrefs;

class HeaderInjector extends ApiInvoker.ClientConfig {
	
	final HouseApp app;
	
	HeaderInjector(HouseApp app){
		this.app = app;
	}
	
	@Override
	public void configure(Request.Builder builder) {
		// Each header is added only when its stored value is non-null.
		if(HousePrefs.getUser() != null)
			builder.addHeader("user_id", HousePrefs.getUser().id()+"");
		if(HousePrefs.getLoginKey() != null)
			builder.addHeader("token", HousePrefs.getLoginKey());
	}
	
}
