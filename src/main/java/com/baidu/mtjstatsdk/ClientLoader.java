/*
 * Loads a class from a jar in the app's private files directory through a DexClassLoader. The jar
 * must first pass two checks: a main-manifest value that parses to an integer of at least 4, and a
 * digest equal to the value StatsConfig stores under that manifest value. A jar that fails either
 * check is deleted. The loader is built once and cached in a volatile static, and getLoader is
 * synchronized so that concurrent callers share it. startLoading separately starts one
 * StatsUploadThread, only when DeviceInfo.isWifiConnected and client.isEnabled both return true.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.text.TextUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import app.strings2.StringDecoder.StringTable;

class ClientLoader {
    /**
     * Null until getLoader succeeds. It stays null after a failed check, so every later call
     * repeats the checks.
     */
    static volatile DexClassLoader loader;
    /**
     * Set only after an upload thread has started and never cleared here, so startLoading starts
     * at most one thread per process.
     */
    static volatile boolean loaded;

    public static Class<?> loadClass(Context context, String fullClassName)
            throws ClassNotFoundException {
        DexClassLoader classLoader = getLoader(context);
        // Returns null instead of throwing when no verified jar is available, so callers must
        // handle a null class.
        return classLoader == null ? null
                : classLoader.loadClass(fullClassName);
    }

    synchronized private static DexClassLoader getLoader(Context context) {
        if (loader != null) {
            return loader;
        }
        File file = context.getFileStreamPath(StringTable.AISHQﹶʾʾﹶʼˆˉיᵎʿˉˑˊᵢᵔˑʿᐧSZCef());
        // A path that does not exist, or is not a regular file, ends loading with null.
        if (file != null && !file.isFile()) {
            return null;
        }

        // The version check runs before the digest, so a jar with an old or unreadable version is
        // deleted without being hashed.
        if (!checkVersion(context, file.getAbsolutePath())) {
            Logger.logDebug(StringTable.KCmLvיʻˊʻᵔˎˉʾʼٴʽᵢﹶיWZqGS());
            if (file.isFile()) {
                file.delete();
            }
            return null;
        }

        if (!verifyDex(context, file.getAbsolutePath())) {
            Logger.logDebug(StringTable.mvOyEʿˎʿˑﹶˊˋﾞᴵˎtKsUw());
            if (file.isFile()) {
                file.delete();
            }
            return null;
        }
        // Private directory where DexClassLoader writes its optimized output.
        java.io.File dexDir = context.getDir(StringTable.eNNZyﹳﾞˎᵢᐧـᵢˏʿʾʼˑʻᴵLHfGv(), Context.MODE_PRIVATE);
        try {
            // If construction throws, loader stays null and null is returned.
            loader = new DexClassLoader(file.getAbsolutePath(), dexDir.getAbsolutePath(), null,
                    context.getClassLoader());
        } catch (Exception error) {
            Logger.logDebug(error);
        }
        return loader;

    }

    /**
     * Example: a manifest value of "5" passes and "3" fails. A non-numeric value such as "abc"
     * fails to parse, leaves targetVersion at 0, and so also fails.
     */
    private static boolean checkVersion(Context context, String jarPath) {
        String versionStr = readManifestValue(jarPath);
        if (TextUtils.isEmpty(versionStr)) {
            return false;
        }
        int targetVersion = 0;
        try {
            targetVersion = Integer.valueOf(versionStr);
        } catch (Exception error) {
            Logger.logWarn(error);
        }
        return targetVersion >= 4;
    }

    synchronized public static void startLoading(Context context, StatsClient client) {
        if (loaded) {
            return;
        }
        if (!DeviceInfo.isWifiConnected(context)) {
            Logger.logDebug(StringTable.SObvwʾˉᐧﹳﹶﹳˎⁱʻـHmXnD());
            return;
        }

        if (!client.isEnabled(context)) {
            Logger.logDebug(StringTable.fUGkEﹳـˎˉʼˏˎᵢᵢᐧﹶwaqgw());
            return;
        }

        Logger.logDebug(StringTable.SncKyʽʽⁱʻʿʿᵔﾞʻʿיᐧـʽˏˋvUxhl());
        StatsUploadThread thread = new StatsUploadThread(context, client);
        thread.start();
        loaded = true;

    }

    /**
     * The local digest, computed by DigestProvider over the jar file, must exactly equal the
     * string stored in config under the jar's manifest value. An empty value on either side fails
     * the check.
     */
    private static boolean verifyDex(Context context, String jarPath) {
        String localDigest = DigestProvider.digest(new File(jarPath));
        Logger.logDebug(StringTable.bsYreٴﹳـˉﹶˑᵔˏᵢיˑʿˈʽˎˎᵔᐧˋˊpHhiV() + localDigest);
        if (TextUtils.isEmpty(localDigest)) {
            Logger.logDebug(StringTable.duxVwʿʾˆⁱʿˑˉﹳיـᵎᵔﹳˏˑosrKR());
            return false;
        }

        String version = readManifestValue(jarPath);
        Logger.logDebug(StringTable.YGEFFˈʽˊﹳᵔᐧיʼﹶʼˎˊˊᐧˋˉʽˉˎˆVxQvs() + version);
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        String remoteDigest = readDigest(context, version);
        Logger.logDebug(StringTable.KAGrvﾞʽʼʿﹳˏˋʼˈˊﹶʻˎᵔﹳˊiDwUI() + remoteDigest);
        if (TextUtils.isEmpty(remoteDigest)) {
            Logger.logDebug(StringTable.PJziuᴵˑﹳˈʿⁱʽـˏᴵˈᵢˏʻIdjOU());
            return false;
        }

        return localDigest.equals(remoteDigest);
    }

    private static String readDigest(Context context, String version) {
        return StatsConfig.getInstance(context).getConfigValue(version);
    }

    /**
     * Opens the jar and reads one main-manifest attribute. Any exception, including a
     * NullPointerException when the jar has no manifest, returns an empty string, which callers
     * treat as failure. An absent attribute returns null, which TextUtils.isEmpty also treats as
     * empty.
     */
    static String readManifestValue(String file) {
        JarFile jarFile = null;
        try {
            File target = new File(file);
            if (target.exists()) {
                long size = target.length();
                Logger.logWarn(StringTable.XHtlhיᵢˈˎᐧᵎﾞᵔᵔʾﹶʾיⁱWYSjO() + size);
            }
            jarFile = new JarFile(file);
            Manifest manifest = jarFile.getManifest();
            Attributes attributes = manifest.getMainAttributes();
            return attributes.getValue(StringTable.sgLOJיᵎᴵʽᴵʿٴˏʽʾﹳﾞᐧˉuskce());
        } catch (Exception error) {
            Logger.logDebug(error);
            Logger.logDebug(StringTable.xRAFIיˆʾᵔٴˏـᐧᵎˋˑˉʼˋⁱﾞGklob() + file);
            return "";
        } finally {
            // Closing in finally releases the jar handle on both the success and failure paths;
            // errors from close are swallowed.
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (Exception error) {
                    // ignore
                }
            }
        }

    }

}
