/*
 * Starts crash and push services, opens the list cache database, and resolves the server url when
 * the application is created. It then derives the AppConfig page urls from that url and registers
 * HeaderInjector so that API requests carry the login headers. It also sets the city preference at
 * startup. Static accessors expose the single instance and its cache, which are set only after
 * onCreate and cleared in onTerminate.
 */
package com.calrivik.house;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.hg.android.jsonorm.JsonOpenHelper;
import com.hg.android.utils.CrashHandler;
import com.hg.android.utils.ImageLoaderOptions;
import com.hg.android.utils.ToastUtil;
import com.hg.api.ApiBase;
import com.hg.apilib.ApiInvoker;
import com.igexin.sdk.PushManager;
import com.calrivik.house.general.R;
import com.calrivik.house.personal.ui.LoginActivity;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.HouseDbHelper;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.utils.QCloudApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class HouseApp extends Application {

	static HouseApp instance;
	
	JsonOpenHelper dataCache;
	
	Handler mainHandler;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
        CrashHandler.getInstance().init(this);
        PushManager.getInstance().initialize(this.getApplicationContext());
		// getInstance returns null until this assignment runs.
		HouseApp.instance = this;
		dataCache = new HouseDbHelper(this, "list_cache");
		dataCache.open();
		// This must run before the AppConfig urls below, because they are built from this base
		// url.
		ApiBase.baseUrl = getServerUrl();
		AppConfig.aboutUsUrl = ApiBase.baseUrl+"/about_us.html";
		AppConfig.agreementUrl = ApiBase.baseUrl+"/agreement.html";
		AppConfig.moneyUrl = ApiBase.baseUrl+"/money.html";
		mainHandler = new Handler(Looper.getMainLooper());
		
		ApiInvoker.logEnabled = false;
		// adds the user's authentication headers to api requests
		ApiInvoker.getInstance().setConfig(new HeaderInjector(this));
		
		HousePrefs.setCityName("郑州");
		// The city code is looked up by the same name that was just stored as the city name.
		HousePrefs.setCityCode(CityDBManager.getInstance(this).getCityCode("郑州"));
        ImageLoaderOptions.init(this);
		QCloudApi.init();
	}
	
	/**
	 * Reads the server url from a config file on external storage,
	 * writing the default url there first if the file is missing; the default is also used when
	 * the file can't be read.
	 */
	public String getServerUrl(){
		String defaultUrl = "http://www.house-app.example:9080/UserServer";
		File appDir = new File(Environment.getExternalStorageDirectory(), "houseapp");
		if(!appDir.exists())
			appDir.mkdirs();
		File config = new File(appDir, getPackageName() + ".txt");
		// An existing file is left unchanged, so a url edited there persists across launches.
		if (!config.exists()) {
			try {
				FileOutputStream fos = new FileOutputStream(config);
				fos.write(defaultUrl.getBytes("utf-8"));
				fos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Without external storage the file can't be written or read, and the default url stays.
		String url = defaultUrl;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(config)));
			// Only the first line is used, and an empty file makes readLine return null, which is
			// then returned.
			url = reader.readLine();
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return url;
	}
	
	public static JsonOpenHelper getDataCache(){
		// This throws NullPointerException when called before onCreate or after onTerminate, since
		// instance is null then.
		return instance.dataCache;
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		dataCache.close();
		HouseApp.instance = null;
	}

	public static HouseApp getInstance(){
		return instance;
	}
	
	/**
	 * Returns true when a user is stored. Otherwise it shows a toast, opens LoginActivity from the
	 * given context and returns false so callers can stop.
	 */
	public boolean ensureLoggedIn(Context context){
		if(HousePrefs.getUser() != null)
			return true;

		ToastUtil.showResource(this, R.string.error_login_first);
		
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
		return false;
	}
}
