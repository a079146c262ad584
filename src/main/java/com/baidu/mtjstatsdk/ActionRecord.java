/*
 * Holds one action entry with its creation time and turns it into a JSON object keyed by
 * string-table names; toJson returns null if any put fails.
 */
package com.baidu.mtjstatsdk;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings2.StringDecoder.StringTable;

public class ActionRecord
{
	public ActionRecord(String name, int level,
		String value, int count)
	{
		this.name = name;
		this.level = level;
		this.value = value;
		this.count = count;
		// The time is fixed at construction, so every toJson call reports when the action was
		// created, not when it was serialized.
		timestamp = System.currentTimeMillis();
	}
	
	public JSONObject toJson()
	{
		try {
			JSONObject ret = new JSONObject();
			ret.put(StringTable.actionNameKey(), name);
			ret.put(StringTable.actionLevelKey(), level);
			ret.put(StringTable.actionValueKey(), value);
			ret.put(StringTable.actionCountKey(), count);
			ret.put(StringTable.actionTimestampKey(), timestamp);
			
			return ret;
		} catch(JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private String name;
	private int    level;
	private String value;
	private int    count;
	private long   timestamp;
}
