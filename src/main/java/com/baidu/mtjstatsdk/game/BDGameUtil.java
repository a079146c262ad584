package com.baidu.mtjstatsdk.game;

import android.content.Context;

import com.baidu.mtjstatsdk.HashHelper;

/**
 * Helpers for the game log files.
 */
public final class BDGameUtil
{
	private static long counter = 0;
	
	/**
	 * The time in milliseconds followed by a counter of this run, so two ids made in the same
	 * millisecond still differ and every id is a valid file name part.
	 */
	public static synchronized String generateLogId(Context context, String dataId)
	{
		return System.currentTimeMillis() + "" + (++counter);
	}
	
	public static String generateMd5(String text)
	{
		return HashHelper.hash(text.getBytes(), false);
	}
}
