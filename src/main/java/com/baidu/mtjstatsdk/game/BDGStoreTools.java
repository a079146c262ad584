package com.baidu.mtjstatsdk.game;

import android.content.Context;

/**
 * Keeps the account id of each app key across runs.
 */
public class BDGStoreTools
{
	private static final String PREFS_NAME = "game_accounts";
	
	private static final BDGStoreTools instance = new BDGStoreTools();
	
	public static BDGStoreTools instance()
	{
		return instance;
	}
	
	/**
	 * Returns "" when no id was stored for appKey.
	 */
	public String getAccountIDWithAppKey(Context context, String appKey)
	{
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(appKey, "");
	}
	
	public void setAccountIDWithAppKey(Context context, String accountId, String appKey)
	{
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
			.putString(appKey, accountId).commit();
	}
}
