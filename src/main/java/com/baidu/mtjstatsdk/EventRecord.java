package com.baidu.mtjstatsdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A started task, keyed by its id, with the time it started in epoch milliseconds.
 */
public class EventRecord
{
	private static final String KEY_ID = "id";
	private static final String KEY_START = "start";
	
	public EventRecord(String key, long startTime)
	{
		this.key = key;
		this.startTime = startTime;
	}
	
	public String getKey()
	{
		return key;
	}
	
	public long getStartTime()
	{
		return startTime;
	}
	
	private String key;
	private long   startTime;
	
	/**
	 * Returns null if the JSON cannot be built, so callers must check.
	 */
	public JSONObject toJson()
	{
		try {
			JSONObject ret = new JSONObject();
			ret.put(KEY_ID, key);
			ret.put(KEY_START, startTime);
			return ret;
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns null when a field is missing, so the loader skips the entry.
	 */
	public static EventRecord fromJson(JSONObject obj)
	{
		try{
			return new EventRecord(obj.getString(KEY_ID), obj.getLong(KEY_START));
		}catch(JSONException e){
			e.printStackTrace();
			return null;
		}
	}
}
