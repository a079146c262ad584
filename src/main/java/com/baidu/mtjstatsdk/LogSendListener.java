/*
 * Forwards each onSendLog callback to the shared BDGameLogSender instance, passing the context and
 * log type unchanged.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import com.baidu.mtjstatsdk.game.BDGameLogSender;

public final class LogSendListener implements GameSDKListener
{
	@Override
	public void onSendLog(Context context, String logType){
		BDGameLogSender.instance().sendLog(context, logType);
	}
}
