/*
 * Singleton that captures uncaught exceptions and keeps them as JSON crash lists in private app
 * files, one per app key, which callers later collect through exceptonAnalysis.
 * openExceptonAnalysis wires it in: it sets itself as the DataCore exception operation for the
 * key, then register records the key and installs the reporter as the process default handler,
 * keeping the previous one. On a crash, uncaughtException builds a summary and a full stack trace,
 * saveCrash appends one record to the list of each registered key in turn, and the previous
 * handler is then called. Reading a list through readCrashLog deletes its file.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app2.strings.StringDecoder.StringTable;

// 1. Set GameExceptionOperation for DataCore.本类实现了GameExceptionListener接口，设置GameExceptionOperation
// 2. Set default UncaughtExceptionHandler.
/*
 *  获取本地未捕获异常的异常信息
 *  主要完成崩溃日志的持久化加载，删除，保存
 */

public class CrashReporter implements GameExceptionListener,
        Thread.UncaughtExceptionHandler {
    /**
     * Created eagerly in the static block, so getInstance never returns null.
     */
    private static CrashReporter instance = null;
    /**
     * Default handler seen before the first register call; staying null until then is what keeps
     * the reporter from being installed twice.
     */
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    /**
     * Application context taken from the first register call; saveCrash needs it because the crash
     * path receives no context.
     */
    private Context appContext = null;
    /**
     * Shared by all callers, holds no duplicates and keeps registration order; each crash is
     * written once for every key in it.
     */
    private static  List<String> appKeys = new ArrayList<>();

    private CrashReporter() {}

    static {
        instance = new CrashReporter();
    }

    public static CrashReporter getInstance() {
        return instance;
    }

    // register this object.
    public void register(Context context, String appKey) {
        // A repeated register call for the same key adds nothing, so a crash is not stored twice
        // for one key.
        if (!appKeys.contains(appKey))
            appKeys.add(appKey);
        if (defaultHandler == null) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The summary defaults to the whole exception text and is replaced by the first part of a
        // split on a StringTable separator when that succeeds.
        String throwableDetail = ex.toString();
        String throwableSmary = "";
        if (throwableDetail != null && !throwableDetail.equals("")) {
            try {
                String[] spliteResult = throwableDetail.split(StringTable.jjolZʻﹳʽˊـʾᵢﹳﹶˎᐧˎיʼﹶﹳﹶʼʼˋʽٴᵢqAcEd());
                // Any detail longer than one character takes the first split element; a
                // one-character detail is kept whole.
                if (throwableDetail.length() > 1) {
                    throwableSmary = spliteResult[0];
                } else {
                    throwableSmary = throwableDetail;
                }
            } catch (Exception e) {
                Logger2.error(e);
                throwableSmary = "";
            }
        }

        // An empty first element or a failed split falls back to the full exception text, so the
        // summary is never blank while the detail is not.
        if (throwableSmary == null || throwableSmary.equals(""))
            throwableSmary = throwableDetail;

        // 输出到文件
        StringWriter ss = new StringWriter();
        PrintWriter printWriter = new PrintWriter(ss);
        ex.printStackTrace(printWriter);
        printWriter.close();

        String strStackTrace = ss.toString();
        Logger2.info(strStackTrace);

        // The stack trace is stored as the detail and the summary as the abstract, stamped with
        // the current wall-clock time.
        saveCrash(System.currentTimeMillis(), strStackTrace, throwableSmary);

        // The check keeps the reporter from calling itself again when the captured previous
        // handler is this same object.
        if (!defaultHandler.equals(this))
            defaultHandler.uncaughtException(thread, ex);
        throw new RuntimeException(ex);
    }

    private void saveCrash(long time, String detailInfo, String abstruct) {
        // Nothing is written before register has supplied a context, or when the stack trace is
        // blank.
        if (appContext == null || detailInfo == null
                || detailInfo.trim().equals(""))
            return;

        try {
            // 构建一条异常日志
            JSONObject json = new JSONObject();
            json.put(StringTable.PjQOMˉʾˑˊˈᵢٴʾXcFxX(), time);
            json.put(StringTable.mugYlʽٴˆˑˑˋﾞᐧﹳˋufAsR(), detailInfo);
            json.put(StringTable.nPVDXᵎᵢˊᴵﹶʼʻⁱʻˋʾˑBFbhE(), abstruct);

            // One JSON object is reused for every key and only its version field is overwritten;
            // each list is serialised right away, so each file keeps the version of its own key.
            for (int i = 0; i < appKeys.size(); i++) {
                String appKey = appKeys.get(i);

                String version = DataCore.getVersionName(appKey);
                json.put(StringTable.pNCqRـˆᵎٴᴵﾞᐧﹶʿᵎיᵢᵎˋⁱᵢxubJS(), version);

                // readCrashLog deletes the stored file, so the whole list is read, extended with
                // the new record and rewritten; MODE_PRIVATE replaces any earlier contents.
                JSONArray crashList = readCrashLog(appContext, appKey);
                if (crashList == null)
                    crashList = new JSONArray();

                // 更新crash队列到文件
                crashList.put(json);
                FileOutputStream os = appContext.openFileOutput(appKey
                        + StringTable.iBjUpʻˋˆᵎˑיʾˊـˊיٴﾞˑᵢـkFZbD(), Context.MODE_PRIVATE);
                try {
                    os.write(crashList.toString().getBytes());
                    os.flush();
                } finally {
                    os.close();
                }

                Logger2.info(StringTable.PfoKwˏᵢˈˑיᵎᵔﹳᵢˑᵔˈᵢᵢⁱﾞﹶˋٴQEyGY());
            }
        } catch (Exception e) {
            // An exception here ends the loop, so the keys after the one that failed get no record
            // for this crash.
            Logger2.info(e);
        }
    }

    // reads the stored crash log and deletes the file
    protected JSONArray readCrashLog(Context context, String appKey) {
        // Without a context there is no files directory, so null is returned and no file is
        // touched.
        if (context == null)
            return null;

        JSONArray content = null;
        File file = new File(context.getFilesDir(), appKey
                + StringTable.QVUGcיᵔˑﾞﾞˈˎᵔٴᵢˉʾᵎˆᵎˊᵔˉʿˏjdxXX());
        try {
            // A missing file returns null straight away and skips the delete step below.
            if (!file.exists())
                return null;
            FileInputStream is = context.openFileInput(appKey
                    + StringTable.rpvwAᐧﾞˉᴵˑᵎʾʿˈᐧٴﾞˎˉﾞˎﾞʿʼᵔﹶʽʼᵢCUmhX());
            StringBuffer ctxBuf = new StringBuffer();

            byte[] b = new byte[1024];
            int len;
            try {
                while ((len = is.read(b)) != -1) {
                    ctxBuf.append(new String(b, 0, len));
                }
            } finally {
                is.close();
            }
            // An empty file leaves the content null; unparsable JSON is logged by the catch and
            // also gives null.
            if (ctxBuf.length() != 0)
                content = new JSONArray(ctxBuf.toString());
        } catch (Exception e) {
            Logger2.info(e);
        }
        // The file is deleted after any read attempt, a failed parse included, so unreadable data
        // is dropped rather than read again next time.
        try {
            file.delete();
        } catch (Exception e) {
            Logger2.info(e);
        }

        return content;
    }

    @Override
    public JSONArray exceptonAnalysis(Context context, String appKey) {
        // A null context is logged and yields null before any file is read or deleted.
        if (context == null) {
            Logger2.info(StringTable.ZjdxTⁱᵔʽᴵﾞᵔˆᵢʿﾞʻʻˉˈˎﹳᐧٴˆﹳsWveQ());
            return null;
        }

        return readCrashLog(context, appKey);
    }

    @Override
    public void openExceptonAnalysis(Context context, String appKey) {
        Logger2.info(StringTable.bJXVeˏˉˑיˑˑˉˋˈʾˋXGyca());

        // 设置GameExceptionOperation
        if (!DataCore.getInstance(appKey).haveSetExceptionListener())
            DataCore.getInstance(appKey).setGameExceptionOperation(this);
        // Known now, so that a crash during start-up is stored with the app version.
        DataCore.getInstance(appKey).rememberVersion(context);

        // Only the first call installs the default handler and sets the context; later calls just
        // add their key.
        CrashReporter.getInstance().register(context, appKey);
    }
}
