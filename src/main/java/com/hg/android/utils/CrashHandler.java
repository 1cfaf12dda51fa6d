/*
 * Installs itself as the default uncaught-exception handler, writes a crash report, then passes
 * the exception to the handler that was installed before. For each crash it puts app package
 * details and every declared Build field into a shared map. It then writes that map as key=value
 * lines, followed by the stack traces, to a timestamped .log file under hgcrash on external
 * storage. init must be called with a context before any crash, since handleException reads the
 * stored context.
 */
package com.hg.android.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements UncaughtExceptionHandler {

	public static final String TAG = "CrashHandler";

	/**
	 * Created eagerly, so getInstance always returns this one object.
	 */
	private static CrashHandler INSTANCE = new CrashHandler();

	private Context context;

	private UncaughtExceptionHandler defaultHandler;

	private Map<String, String> deviceInfo = new HashMap<String, String>();

	private DateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd_HH.mm.ss");

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context ctx) {
		context = ctx;
		// Saved before replacing so uncaughtException can still hand the crash to the earlier
		// handler.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable e) {
		handleException(e);
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, e);
		}
	}

	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		// The map is a field, so values from an earlier collection stay and are overwritten by
		// key.
		collectDeviceInfo(context);
		saveCrashLog(ex);
		return true;
	}

	public void collectDeviceInfo(Context ctx) {

		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put(
						"appName",
						pm.getApplicationLabel(pi.applicationInfo)
								.toString());
				deviceInfo.put("packageName", pi.packageName);
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (NameNotFoundException e) {
			Log.e(TAG,
					"an error occured when collect package info", e);

		}
		// Build's fields are static, so get(null) reads them. Each field sits in its own try, so
		// one field that fails, such as a null value hitting toString, does not stop the rest.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
				Log.d(TAG, field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e(TAG, "an error occured when collect crash info", e);
			}
		}
	}

	private String saveCrashLog(Throwable ex) {
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}

		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);
		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);

		try {
			long timestamp = System.currentTimeMillis();
			String time = dateFormat.format(new Date());
			// Name is appName, the formatted time and the millisecond stamp, giving
			// "<appName>-<yyyy-MM-dd_HH.mm.ss>-<millis>.log". It reads "null" at the front if the
			// app name was not collected.
			String fileName = deviceInfo.get("appName") + "-" + time + "-"
					+ timestamp + ".log";
			// When storage is not mounted nothing is written, yet the file name is still returned.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File dir = new File(Environment
						.getExternalStorageDirectory(), "hgcrash");
				if (!dir.exists()) {
					dir.mkdirs();
				}
				String dirPath = dir.getAbsolutePath();
				if (!dirPath.endsWith(File.separator)) {
					dirPath += File.separator;
				}

				FileOutputStream fos = new FileOutputStream(dirPath + fileName);
				fos.write(sb.toString().getBytes());
				fos.close();
			}
			return fileName;
		} catch (Exception e) {
			Log.e(TAG, "an error occured while writing file...",
					e);
		}
		// Reached only when building or writing the file threw.
		return null;
	}

}
