package com.baidu.mtjstatsdk;

import android.content.Context;

/**
 * Asked to send the stored game log files of one log type.
 */
public interface GameSDKListener
{
	void onSendLog(Context context, String logType);
}
