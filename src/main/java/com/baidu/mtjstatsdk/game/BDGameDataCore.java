/*
 * Wraps each statistics call in a task object and posts it to one Handler on a HandlerThread made
 * by the constructor. Account setters pass only the context and app key. Event methods first
 * resolve that key's BDGameDataObject through getGameDataObject on the caller's thread, then hand
 * the object to the task. The appKey map is shared state, guarded by its own monitor. A new object
 * posts its account-id load inside getGameDataObject, before the caller posts its event, so the
 * load runs first.
 */
package com.baidu.mtjstatsdk.game;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.baidu.mtjstatsdk.AccountAgeTask;
import com.baidu.mtjstatsdk.AccountGenderTask;
import com.baidu.mtjstatsdk.AccountIdLoadTask;
import com.baidu.mtjstatsdk.AccountIdSaveTask;
import com.baidu.mtjstatsdk.AccountLevelTask;
import com.baidu.mtjstatsdk.AccountNameTask;
import com.baidu.mtjstatsdk.AccountServerTask;
import com.baidu.mtjstatsdk.AccountTypeTask;
import com.baidu.mtjstatsdk.ChargeRequestTask;
import com.baidu.mtjstatsdk.ChargeSuccessTask;
import com.baidu.mtjstatsdk.GameSDKListener;
import com.baidu.mtjstatsdk.ItemUseTask;
import com.baidu.mtjstatsdk.LogSendListener;
import com.baidu.mtjstatsdk.PurchaseTask;
import com.baidu.mtjstatsdk.TaskEndNotifier;
import com.baidu.mtjstatsdk.TaskStartNotifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Entry point of the game statistics: each call only queues its task, and the tasks run one at a
 * time, in call order, on this object's own thread.
 */
public class BDGameDataCore
{
	/**
	 * Created eagerly, so its thread starts when the class loads.
	 */
	private static final BDGameDataCore instance = new BDGameDataCore();
	
	/**
	 * Bound to the looper of the thread started in the constructor.
	 */
	final Handler handler;
	/**
	 * App key to data object; read and written only while holding this map's lock.
	 */
	private final Map<String, BDGameDataObject> dataObjects = new HashMap<String, BDGameDataObject>();
	/**
	 * Told once for each app key, when that key's data object is first made.
	 */
	private final GameSDKListener sendListener = new LogSendListener();
	
	/**
	 * Package-private, so each instance made in this package starts its own thread.
	 */
	BDGameDataCore()
	{
		HandlerThread thread = new HandlerThread(BDGameDataCore.class.getSimpleName());
		// The thread must start before getLooper, which returns null for a thread that isn't
		// alive.
		thread.start();
		handler = new Handler(thread.getLooper());
	}
	
	public static BDGameDataCore getInstance()
	{
		return instance;
	}
	
	/**
	 * The data object of appKey, made on first use: it then loads the stored account id and the
	 * log files left by an earlier run are sent.
	 */
	public static BDGameDataObject getGameDataObject(BDGameDataCore core, Context context, String appKey)
	{
		// Holding the lock means two threads asking for a new key at once still make only one
		// object.
		synchronized (core.dataObjects)
		{
			BDGameDataObject dataObject = core.dataObjects.get(appKey);
			if (dataObject == null)
			{
				// Keeps the application context, not the one passed in, so the object does not
				// hold a shorter-lived context.
				dataObject = new BDGameDataObject(context.getApplicationContext(), appKey);
				core.dataObjects.put(appKey, dataObject);
				// Posted while creating the object, so it runs ahead of any task the caller posts
				// afterward.
				core.loadAccountId(context, appKey);
				// Runs on the caller's thread and inside the lock, not on the handler thread.
				core.sendListener.onSendLog(context.getApplicationContext(), appKey);
			}
			return dataObject;
		}
	}
	
	public void setAccountId(Context context, String appKey, String accountId)
	{
		// Unlike the event methods, this does not create the data object; it forwards only the
		// context and app key.
		handler.post(new AccountIdSaveTask(this, context, appKey, accountId));
	}
	
	public void loadAccountId(Context context, String appKey)
	{
		handler.post(new AccountIdLoadTask(this, context, appKey));
	}
	
	public void setAccountName(Context context, String appKey, String accountName)
	{
		handler.post(new AccountNameTask(this, context, appKey, accountName));
	}
	
	public void setAccountAge(Context context, String appKey, int accountAge)
	{
		handler.post(new AccountAgeTask(this, context, appKey, accountAge));
	}
	
	public void setAccountGender(Context context, String appKey, int accountGender)
	{
		handler.post(new AccountGenderTask(this, context, appKey, accountGender));
	}
	
	public void setAccountLevel(Context context, String appKey, int accountLevel)
	{
		handler.post(new AccountLevelTask(this, context, appKey, accountLevel));
	}
	
	public void setAccountType(Context context, String appKey, int accountType)
	{
		handler.post(new AccountTypeTask(this, context, appKey, accountType));
	}
	
	public void setAccountServer(Context context, String appKey, String accountServer)
	{
		handler.post(new AccountServerTask(this, context, appKey, accountServer));
	}
	
	public void onChargeRequest(Context context, String appKey, String orderId, String productId,
		double amount, int count, int type)
	{
		// The argument is resolved before the post. On a first call for "k" the queue becomes
		// [AccountIdLoadTask k, ChargeRequestTask], so the charge sees the loaded account.
		handler.post(new ChargeRequestTask(this, getGameDataObject(this, context, appKey), orderId,
			productId, amount, count, type));
	}
	
	public void onChargeSuccess(Context context, String appKey, String orderId)
	{
		handler.post(new ChargeSuccessTask(this, getGameDataObject(this, context, appKey), orderId));
	}
	
	public void onPurchase(Context context, String appKey, String itemId, int count, int price)
	{
		handler.post(new PurchaseTask(this, getGameDataObject(this, context, appKey), itemId, count, price));
	}
	
	public void onUse(Context context, String appKey, String itemId, int count)
	{
		handler.post(new ItemUseTask(this, getGameDataObject(this, context, appKey), itemId, count));
	}
	
	public void onTaskStart(Context context, String appKey, String taskId)
	{
		handler.post(new TaskStartNotifier(this, getGameDataObject(this, context, appKey), taskId));
	}
	
	public void onTaskEnd(Context context, String appKey, String taskId, boolean success, String error)
	{
		// Same order as the other event methods: the object is resolved, then the task is queued
		// behind any earlier tasks.
		handler.post(new TaskEndNotifier(this, getGameDataObject(this, context, appKey), taskId, success, error));
	}
}
