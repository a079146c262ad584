/*
 * Captures one session event with its creation time and turns it into a JSON object keyed by
 * string-table names; toJson returns null if any put fails.
 */
package com.baidu.mtjstatsdk;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings2.StringDecoder.StringTable;

public class SessionEvent
{
	public SessionEvent(String name, int level,
		int count, String value, int flag)
	{
		this.name = name;
		this.level = level;
		this.count = count;
		this.value = value;
		this.flag = flag;
		// The time is fixed at construction, so every toJson call reports the same moment.
		this.timestamp = System.currentTimeMillis();
	}
	
	public JSONObject toJson()
	{
		try{
			JSONObject ret = new JSONObject();
			ret.put(StringTable.sessionNameKey(), name);
			ret.put(StringTable.sessionLevelKey(), level);
			ret.put(StringTable.sessionCountKey(), count);
			ret.put(StringTable.sessionValueKey(), value);
			ret.put(StringTable.sessionFlagKey(), flag);
			ret.put(StringTable.sessionTimestampKey(), timestamp);
			
			return ret;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return null;
	}
	
	private String name;
	private int    level;
	private int    count;
	private String value;
	private int    flag;
	private long   timestamp;
}
