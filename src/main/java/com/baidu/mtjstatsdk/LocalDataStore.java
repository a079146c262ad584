/*
 * Keeps stat records, events and log payloads in files through FileUtils. Each file name is built
 * from a prefix, the data id of the held data object, a suffix and the generateMd5 result of the
 * data tag, so each tag gets its own file. Loading parses the file as a JSON array and merges each
 * entry that parses into the caller's map under its key. The save methods return without writing
 * when the context is missing or the data id is empty. appendLogId stamps a fresh log id into the
 * payload, writes it to a file named after that id, and hands the file name to the shared log
 * sender.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mtjstatsdk.game.BDGameDataObject;
import com.baidu.mtjstatsdk.game.BDGameLogSender;
import com.baidu.mtjstatsdk.game.BDGameUtil;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings2.StringDecoder.StringTable;

public class LocalDataStore
	implements DataStore
{
	/**
	 * Every call reads both the context and the data id from this object.
	 */
	final BDGameDataObject dataObject;
	
	public LocalDataStore(BDGameDataObject dataObject)
	{
		this.dataObject = dataObject;
	}
	
	@Override
	public void loadRecords(String dataTag, Map<String, StatRecord> records)
	{
		String file = StringTable.recordsLoadPrefix()
			+ BDGameDataObject.getDataId(dataObject)
			+ StringTable.recordsLoadSuffix()
			+ BDGameUtil.generateMd5(dataTag);
		
		String result = FileUtils.readFile(BDGameDataObject.getContext(dataObject), file);
		// Any parse failure stops the loop at that point. Entries already put into the map stay
		// there.
		try{
			JSONArray array = new JSONArray(result);
			for (int i = 0 ; i < array.length() ; i++)
			{
				JSONObject obj = array.getJSONObject(i);
				StatRecord record = StatRecord.fromJson(obj);
				// fromJson returns null for entries it cannot read, and those entries are skipped.
				if (record != null)
				{
					// An entry whose key is already in the map replaces the earlier value, so the
					// last entry with that key in the array wins.
					records.put(record.getKey(), record);
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	public void loadEvents(String dataTag, Map<String, EventRecord> events)
	{
		String file = StringTable.eventsLoadPrefix()
			+ BDGameDataObject.getDataId(dataObject)
			+ StringTable.eventsLoadSuffix()
			+ BDGameUtil.generateMd5(dataTag);
		
		String result = FileUtils.readFile(BDGameDataObject.getContext(dataObject), file);
		try{
			JSONArray array = new JSONArray(result);
			for (int i = 0 ; i < array.length() ; i++)
			{
				JSONObject obj = array.getJSONObject(i);
				EventRecord event = EventRecord.fromJson(obj);
				if (event != null)
				{
					events.put(event.getKey(), event);
				}
			}
		}catch(JSONException e){
			e.printStackTrace();
		}
	}

	@Override
	public void saveRecords(String dataTag, JSONArray array)
	{
		Context context = BDGameDataObject.getContext(this.dataObject);
		String dataId = BDGameDataObject.getDataId(this.dataObject);
		
		// Nothing is written unless there is a context and a non-empty data id, because the file
		// name is built from the id.
		if (context == null || TextUtils.isEmpty(dataId))
		{
			return;
		}
		
		String recordsFile = StringTable.recordsSavePrefix()
			+ dataId
			+ StringTable.recordsSaveSuffix()
			+ BDGameUtil.generateMd5(dataTag);
		FileUtils.writeFile(context, recordsFile, array.toString(), false);
	}
	
	@Override
	public void saveEvents(String dataTag, JSONArray array)
	{
		Context context = BDGameDataObject.getContext(this.dataObject);
		String dataId = BDGameDataObject.getDataId(this.dataObject);
	
		if (context == null || TextUtils.isEmpty(dataId))
		{
			return;
		}
	
		String eventsIdFile = StringTable.eventsSavePrefix()
			+ dataId
			+ StringTable.eventsSaveSuffix()
			+ BDGameUtil.generateMd5(dataTag);
		FileUtils.writeFile(context, eventsIdFile, array.toString(), false);
	}
	
	@Override
	public void saveObject(String dataTag, JSONObject object)
	{
		Context context = BDGameDataObject.getContext(this.dataObject);
		String dataId = BDGameDataObject.getDataId(this.dataObject);
		
		if (context == null || TextUtils.isEmpty(dataId))
		{
			return;
		}
		
		String fileName = StringTable.objectSavePrefix()
			+ dataId
			+ StringTable.objectSaveSuffix()
			+ BDGameUtil.generateMd5(dataTag);
		
		FileUtils.writeFile(context, fileName, object.toString(), false);
	}
	
	@Override
	public void appendLogId(JSONObject content)
	{
		try{
			Context context = BDGameDataObject.getContext(this.dataObject);
			String dataId = BDGameDataObject.getDataId(this.dataObject);
			
			if (context == null || TextUtils.isEmpty(dataId))
			{
				return;
			}
			
			// A new log id is made on each call and used both inside the payload and as the end of
			// the file name, so each payload lands in its own file.
			String logId = BDGameUtil.generateLogId(context, dataId);
			//add log id
			content.put(StringTable.logIdKey(), logId);
			//write to file, get file name
			String fileName = StringTable.logPathPrefix()
				+ dataId
				+ StringTable.logPathMiddle()
				+ logId;
			JSONArray arr = new JSONArray();
			// The payload is wrapped in a one-element array because LogUploadTask parses each log
			// file as a JSON array.
			arr.put(content);
			FileUtils.writeFile(context, fileName, arr.toString(), false);
			
			//send log with file name
			BDGameLogSender.instance().sendLog(context, dataId, fileName, true);
		}
		catch(JSONException e){
			// If the put throws, nothing has been written or sent yet.
			e.printStackTrace();
		}
	}
}
