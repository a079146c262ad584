package com.baidu.mtjstatsdk.game;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.mtjstatsdk.HeadObject;
import com.baidu.mtjstatsdk.LogFileScanner;
import com.baidu.mtjstatsdk.LogUploadTask;

import org.json.JSONObject;

/**
 * Uploads game log files one at a time on its own thread, with a header shared by all uploads.
 */
public class BDGameLogSender
{
	private static final BDGameLogSender instance = new BDGameLogSender();
	
	final Handler handler;
	private HeadObject headObject;
	private JSONObject headerJson;
	
	private BDGameLogSender()
	{
		HandlerThread thread = new HandlerThread(BDGameLogSender.class.getSimpleName());
		thread.start();
		// One thread runs uploads and scans in posting order, so a file is never sent twice at
		// once.
		handler = new Handler(thread.getLooper());
	}
	
	public static BDGameLogSender instance()
	{
		return instance;
	}
	
	/**
	 * Uploads one log file; with notify set, the remaining files of logType are sent afterwards.
	 */
	public void sendLog(Context context, String logType, String fileName, boolean notify)
	{
		handler.post(new LogUploadTask(this, context, logType, fileName, notify));
	}
	
	/**
	 * Sends every stored log file of logType.
	 */
	public void sendLog(Context context, String logType)
	{
		handler.post(new LogFileScanner(this, context, logType));
	}
	
	public static HeadObject getHeadObject(BDGameLogSender sender)
	{
		return sender.headObject;
	}
	
	public static void setHeadObject(BDGameLogSender sender, HeadObject headObject)
	{
		sender.headObject = headObject;
	}
	
	public static JSONObject getHeaderJson(BDGameLogSender sender)
	{
		return sender.headerJson;
	}
	
	public static void setHeaderJson(BDGameLogSender sender, JSONObject headerJson)
	{
		sender.headerJson = headerJson;
	}
}
