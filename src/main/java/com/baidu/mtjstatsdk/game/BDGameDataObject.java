package com.baidu.mtjstatsdk.game;

import android.content.Context;

import com.baidu.mtjstatsdk.ActionRecord;
import com.baidu.mtjstatsdk.DataStore;
import com.baidu.mtjstatsdk.EventRecord;
import com.baidu.mtjstatsdk.LocalDataStore;
import com.baidu.mtjstatsdk.SessionEvent;
import com.baidu.mtjstatsdk.StatRecord;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game data of one app key: the account, open charges and started tasks. Charges and tasks are
 * kept in files through the data store, and every logged entry goes out through appendLogId.
 * Only the BDGameDataCore thread calls it.
 */
public class BDGameDataObject
{
	private static final String RECORDS_TAG = "charges";
	private static final String EVENTS_TAG = "tasks";
	
	private static final String KEY_TYPE = "type";
	private static final String KEY_ACCOUNT = "account";
	private static final String KEY_DATA = "data";
	private static final String KEY_ID = "id";
	private static final String KEY_NAME = "name";
	private static final String KEY_AGE = "age";
	private static final String KEY_GENDER = "gender";
	private static final String KEY_LEVEL = "level";
	private static final String KEY_ACCOUNT_TYPE = "accountType";
	private static final String KEY_SERVER = "server";
	
	private static final String TYPE_CHARGE = "charge";
	private static final String TYPE_PURCHASE = "purchase";
	private static final String TYPE_USE = "use";
	private static final String TYPE_TASK = "task";
	
	private final Context context;
	private final String dataId;
	private final DataStore store;
	private final Map<String, StatRecord> records = new HashMap<String, StatRecord>();
	private final Map<String, EventRecord> events = new HashMap<String, EventRecord>();
	
	private String accountId = "";
	private String accountName = "";
	private int accountAge;
	private int accountGender;
	private int accountLevel;
	private int accountType;
	private String accountServer = "";
	
	BDGameDataObject(Context context, String appKey)
	{
		this.context = context;
		this.dataId = appKey;
		this.store = new LocalDataStore(this);
		store.loadRecords(RECORDS_TAG, records);
		store.loadEvents(EVENTS_TAG, events);
	}
	
	public static String getDataId(BDGameDataObject obj)
	{
		return obj.dataId;
	}
	
	public static Context getContext(BDGameDataObject obj)
	{
		return obj.context;
	}
	
	public void setAccountId(String accountId)
	{
		this.accountId = accountId;
	}
	
	public void setAccountName(String accountName)
	{
		this.accountName = accountName;
	}
	
	public void setAccountAge(int accountAge)
	{
		this.accountAge = accountAge;
	}
	
	public void setAccountGender(int accountGender)
	{
		this.accountGender = accountGender;
	}
	
	public void setAccountLevel(int accountLevel)
	{
		this.accountLevel = accountLevel;
	}
	
	public void setAccountType(int accountType)
	{
		this.accountType = accountType;
	}
	
	public void setAccountServer(String accountServer)
	{
		this.accountServer = accountServer;
	}
	
	/**
	 * Keeps the order until its success arrives; a second request with the same order replaces it.
	 */
	public void onChargeRequest(String orderId, String productId, double amount, int count, int type)
	{
		records.put(orderId, new StatRecord(orderId, productId, amount, count, type, accountId, accountLevel));
		saveRecords();
	}
	
	/**
	 * Marks the order read and logs it. An order never requested changes nothing.
	 */
	public void onChargeSuccess(String orderId)
	{
		StatRecord record = records.get(orderId);
		if (record == null)
		{
			return;
		}
		record.markRead();
		saveRecords();
		log(TYPE_CHARGE, record.toJson());
	}
	
	public void onPurchase(String itemId, int count, int price)
	{
		log(TYPE_PURCHASE, new ActionRecord(itemId, accountLevel, String.valueOf(price), count).toJson());
	}
	
	public void onUse(String itemId, int count)
	{
		log(TYPE_USE, new ActionRecord(itemId, accountLevel, "", count).toJson());
	}
	
	public void onTaskStart(String taskId)
	{
		events.put(taskId, new EventRecord(taskId, System.currentTimeMillis()));
		saveEvents();
	}
	
	/**
	 * Logs the task with its duration in milliseconds, the success flag as 1 or 0 and the error
	 * text. An end without a start logs nothing.
	 */
	public void onTaskEnd(String taskId, boolean success, String error)
	{
		EventRecord event = events.remove(taskId);
		if (event == null)
		{
			return;
		}
		saveEvents();
		int duration = (int) (System.currentTimeMillis() - event.getStartTime());
		log(TYPE_TASK, new SessionEvent(taskId, accountLevel, duration, error, success ? 1 : 0).toJson());
	}
	
	private void saveRecords()
	{
		JSONArray array = new JSONArray();
		for (StatRecord record : records.values())
		{
			array.put(record.toJson());
		}
		store.saveRecords(RECORDS_TAG, array);
	}
	
	private void saveEvents()
	{
		JSONArray array = new JSONArray();
		for (EventRecord event : events.values())
		{
			array.put(event.toJson());
		}
		store.saveEvents(EVENTS_TAG, array);
	}
	
	/**
	 * Wraps the entry with its type and the account as it is now.
	 */
	private void log(String type, JSONObject entry)
	{
		if (entry == null)
		{
			return;
		}
		try {
			JSONObject account = new JSONObject();
			account.put(KEY_ID, accountId);
			account.put(KEY_NAME, accountName);
			account.put(KEY_AGE, accountAge);
			account.put(KEY_GENDER, accountGender);
			account.put(KEY_LEVEL, accountLevel);
			account.put(KEY_ACCOUNT_TYPE, accountType);
			account.put(KEY_SERVER, accountServer);
			
			JSONObject content = new JSONObject();
			content.put(KEY_TYPE, type);
			content.put(KEY_ACCOUNT, account);
			content.put(KEY_DATA, entry);
			store.appendLogId(content);
		} catch(JSONException e) {
			e.printStackTrace();
		}
	}
}
