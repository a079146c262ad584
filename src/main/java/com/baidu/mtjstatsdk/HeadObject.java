package com.baidu.mtjstatsdk;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the header sent with every game log upload: the app and the device it runs on.
 */
public class HeadObject
{
	private static final String KEY_PACKAGE = "pn";
	private static final String KEY_VERSION = "v";
	private static final String KEY_OS = "o";
	private static final String KEY_SDK = "sdk";
	private static final String KEY_MODEL = "m";
	private static final String KEY_MAKER = "ma";
	
	/**
	 * Puts the fixed fields; the per-upload fields (log type, uuid) are set by the caller on each
	 * send.
	 */
	public void installHeader(Context context, JSONObject header, String logType) throws JSONException
	{
		header.put(KEY_PACKAGE, DeviceInfo.getPackageName(context));
		header.put(KEY_VERSION, DeviceInfo.getAppVersionName(context));
		header.put(KEY_OS, Build.VERSION.RELEASE);
		header.put(KEY_SDK, Build.VERSION.SDK_INT);
		header.put(KEY_MODEL, Build.MODEL);
		header.put(KEY_MAKER, Build.MANUFACTURER);
	}
	
	/**
	 * A new random id on every call, one per upload.
	 */
	public static String getUUID()
	{
		return UUID.randomUUID().toString();
	}
}
