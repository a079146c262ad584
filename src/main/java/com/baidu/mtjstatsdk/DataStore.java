package com.baidu.mtjstatsdk;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Persistence for stat records, events and log payloads, each stored under a data id.
 */
public interface DataStore
	{
		void loadRecords(String dataId , Map<String, StatRecord> records);
		void loadEvents(String dataId , Map<String, EventRecord> events);
		void saveRecords(String dataId, JSONArray array);
		void saveEvents(String dataId, JSONArray array);
		void saveObject(String dataId, JSONObject object);
		void appendLogId(JSONObject content);
	}
