package com.baidu.mtjstatsdk.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.mtjstatsdk.HashHelper;

/**
 * Helpers for the game log files.
 */
public final class BDGameUtil
{
	private static final String PREFS_NAME = "game_log_ids";
	
	/**
	 * The time in milliseconds followed by a counter kept per data id, so two ids made in the same
	 * millisecond still differ and every id is a valid file name part.
	 */
	public static synchronized String generateLogId(Context context, String dataId)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		long next = prefs.getLong(dataId, 0) + 1;
		prefs.edit().putLong(dataId, next).commit();
		return System.currentTimeMillis() + "" + next;
	}
	
	public static String generateMd5(String text)
	{
		return HashHelper.hash(text.getBytes(), false);
	}
}
