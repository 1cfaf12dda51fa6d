package com.calrivik.house;

import android.text.TextUtils;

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
		if(HousePrefs.getUser() != null)
			builder.addHeader("user_id", HousePrefs.getUser().id()+"");
		if(!TextUtils.isEmpty(HousePrefs.getLoginKey()))
			builder.addHeader("token", HousePrefs.getLoginKey());
	}
	
}
