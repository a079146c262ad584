/*
 * Models one stat record that can be marked read and round-trips through JSON. toJson writes read
 * as 1 or 0. fromJson rebuilds the record, or returns null when a field is missing or has the
 * wrong type.
 */
package com.baidu.mtjstatsdk;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings2.StringDecoder.StringTable;

public class StatRecord
{
	/**
	 * Only fromJson uses this constructor, and it sets every field itself.
	 */
	private StatRecord(){}
	
	public StatRecord(String key, String value, double amount, int quantity,
		int status, String label, int level)
	{
		this.key = key;
		// A null value becomes the empty string, but label is stored as given and may still be
		// null.
		this.value = value == null ? "" : value;
		this.amount = amount;
		this.quantity = quantity;
		this.status = status;
		this.label = label;
		this.level = level;
	}
	
	public String getKey()
	{
		return key;
	}
	
	private String key;
	private String value;
	private double amount;
	private int    quantity;
	private int    status;
	private boolean read = false;
	private String label = "";
	private int    level = 0;
	private long   readTime = 0;
	private int    count = 0;
	
	/**
	 * Each call resets readTime, so a second call moves it to the later moment.
	 */
	public void markRead()
	{
		read = true;
		readTime = System.currentTimeMillis();
	}
	
	public JSONObject toJson()
	{
		try {
			JSONObject ret = new JSONObject();
			ret.put(StringTable.writeIdKey(), key);
			ret.put(StringTable.writeValueKey(), value);
			ret.put(StringTable.writeAmountKey(), amount);
			ret.put(StringTable.writeQuantityKey(), quantity);
			ret.put(StringTable.writeStatusKey(), status);
			// For example, a record after markRead writes 1 here. fromJson maps only an exact 1
			// back to true.
			ret.put(StringTable.writeReadKey(), read ? 1:0);
			ret.put(StringTable.writeLevelKey(), level);
			ret.put(StringTable.writeLabelKey(), label);
			ret.put(StringTable.writeReadTimeKey(), readTime);
			ret.put(StringTable.writeCountKey(), count);
			
			return ret;
		} catch(JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static StatRecord fromJson(JSONObject obj)
	{
		String key;
		String value;
		double amount;
		int    quantity;
		int    status;
		int    read;
		int    level;
		String label;
		long readTime;
		int    count;
		
		// All ten fields are required. The first field that is absent or of the wrong type makes
		// fromJson return null, and loadRecords then skips that entry.
		try{
			key = obj.getString(StringTable.readIdKey());
			value = obj.getString(StringTable.readValueKey());
			amount = obj.getDouble(StringTable.readAmountKey());
			quantity = obj.getInt(StringTable.readQuantityKey());
			status = obj.getInt(StringTable.readStatusKey());
			read = obj.getInt(StringTable.readFlagKey());
			level = obj.getInt(StringTable.readLevelKey());
			label = obj.getString(StringTable.readLabelKey());
			readTime = obj.getLong(StringTable.readReadTimeKey());
			count = obj.getInt(StringTable.readCountKey());
		}catch(JSONException e){
			e.printStackTrace();
			return null;
		}
		
		StatRecord ret = new StatRecord();
		ret.key = key;
		ret.value = value;
		ret.amount = amount;
		ret.quantity = quantity;
		ret.status = status;
		ret.read = (read == 1);
		ret.level = level;
		ret.label = label;
		ret.readTime = readTime;
		ret.count = count;
		
		return ret;
	}
}
