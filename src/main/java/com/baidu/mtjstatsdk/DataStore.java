package com.baidu.mtjstatsdk;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Persistence for stat records, events and log payloads, each stored under a data tag.
 */
public interface DataStore
	{
		void loadRecords(String dataTag , Map<String, StatRecord> records);
		void loadEvents(String dataTag , Map<String, EventRecord> events);
		void saveRecords(String dataTag, JSONArray array);
		void saveEvents(String dataTag, JSONArray array);
		void saveObject(String dataTag, JSONObject object);
		void appendLogId(JSONObject content);
	}
