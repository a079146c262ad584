/*
 * Uploads one stored log file. It wraps the file's JSON array together with a header, cached on
 * the sender, and three empty arrays, then posts the result through LogSender. The file is deleted
 * only if the post reports success.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.baidu.mtjstatsdk.game.BDGameLogSender;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings2.StringDecoder.StringTable;

public class LogUploadTask
	implements Runnable
{
	final BDGameLogSender sender;
	final Context context;
	final String logType;
	final String fileName;
	final boolean notifyOnSend;
	
	public LogUploadTask(BDGameLogSender sender, Context context, String logType, String fileName, boolean notifyOnSend)
	{
		this.sender = sender;
		this.context = context;
		this.logType = logType;
		this.fileName = fileName;
		this.notifyOnSend = notifyOnSend;
	}
	
	@Override
	public void run()
	{
		// When the stored setting limits uploads to Wi-Fi, the task ends if Wi-Fi is switched off.
		// isWifiEnabled reports the radio state, not whether a network connection is active.
		if (BasicStoreTools.getInstance().loadOnlyWifiChannel(context))
		{
			WifiManager wifiManager = (WifiManager) context.getSystemService(StringTable.systemServiceName());
			if (!wifiManager.isWifiEnabled())
			{
				//not wifi
				return;
			}
		}
		
		try {
			// If either half of the cached header is missing, both halves are rebuilt together, so
			// the object and its JSON stay paired.
			if (null == BDGameLogSender.getHeadObject(sender) || null == BDGameLogSender.getHeaderJson(sender)){
				BDGameLogSender.setHeadObject(sender, new HeadObject());
				BDGameLogSender.setHeaderJson(sender, new JSONObject());
				BDGameLogSender.getHeadObject(sender).installHeader(context, BDGameLogSender.getHeaderJson(sender), logType);
			}
			
			// These fields are rewritten on every run because one cached header serves every log
			// type.
			BDGameLogSender.getHeaderJson(sender).put(StringTable.logTypeKey(), logType);
			BDGameLogSender.getHeaderJson(sender).put(StringTable.headerFlagKey(), 0);
			BDGameLogSender.getHeaderJson(sender).put(StringTable.headerModeKey(), StringTable.headerModeValue());
			BDGameLogSender.getHeaderJson(sender).put(StringTable.uuidKey(), HeadObject.getUUID());
	
			//从日志文件读取日志并发送
			String fileText = FileUtils.readFile(context, fileName);
			JSONArray data = new JSONArray(fileText);
			
			JSONObject obj = new JSONObject();
			obj.put(StringTable.headerKey(), BDGameLogSender.getHeaderJson(sender));
			obj.put(StringTable.firstEmptyArrayKey(), new JSONArray());
			obj.put(StringTable.secondEmptyArrayKey(), new JSONArray());
			obj.put(StringTable.thirdEmptyArrayKey(), new JSONArray());
			obj.put(StringTable.logDataKey(), data);
			
			boolean send = LogSender.instance().sendLogDataByHttp(context, obj.toString());
			File file = context.getFilesDir();
			file = new File(file, fileName);
			// A failed upload leaves the file in place, so a later LogFileScanner pass can find it
			// again.
			if (send && file.exists())
			{
				file.delete();
			}
			if (notifyOnSend){
				this.sender.sendLog(context, logType);
			}
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
}
