/*
 * Lists the app's files directory and passes each file whose name starts with the log-file prefix
 * plus the log type to the sender by name.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import com.baidu.mtjstatsdk.game.BDGameLogSender;

import java.io.File;

import app.strings2.StringDecoder.StringTable;

public class LogFileScanner
	implements Runnable
{
	final BDGameLogSender sender;
	final Context context;
	final String logType;
	
	public LogFileScanner(BDGameLogSender sender, Context context, String logType)
	{
		this.sender = sender;
		this.context = context;
		this.logType = logType;
	}
	
	@Override
	public void run()
	{
		File file = context.getFilesDir();
		if (null == file || !file.isDirectory())
		{
			return;
		}
		
		File[] files =  file.listFiles();
		// File.listFiles returns null on an I/O error, so the loop condition checks for null
		// before reading the length.
		for (int i = 0 ; null != files && i < files.length ; i++)
		{
			File f = files[i];
			if (f.getName().startsWith(StringTable.logFilePrefix()+logType))
			{
				sender.sendLog(context, logType, f.getName(), false);
			}
		}
	}
}
