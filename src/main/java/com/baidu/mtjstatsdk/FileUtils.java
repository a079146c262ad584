/*
 * Helpers for the SDK's file and network access. Files live either in the app's private storage
 * through Context or under the external storage root, and external paths always come from
 * getExternalFile, which gives null unless the storage state equals a value from StringTable.
 * Reads and writes swallow exceptions, turning failures into empty strings or no-ops, and close
 * streams in finally blocks. openConnection connects directly on Wi-Fi, or on mobile through one
 * of two fixed HTTP proxies chosen by the network's extra info, then applies timeouts.
 */
package com.baidu.mtjstatsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import app.strings2.table.StringTable;

/**
 * 文件操作辅助类
 */
public final class FileUtils
{

    /**
     * Port-80 HTTP proxy whose host comes from StringTable; openConnection uses it for three of
     * the mobile extra-info prefixes.
     */
    private static final Proxy primaryProxy;
    static
    {
        primaryProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(StringTable.
                rDiAMᵔⁱיﹶᵔﹶˈʾVqICW(), 80));
    }

    /**
     * Second port-80 HTTP proxy, used only for the fourth prefix checked in openConnection.
     */
    private static final Proxy secondaryProxy;
    static
    {
        secondaryProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(StringTable
                .SoVwjʽᴵʼﹶⁱﹶˑʾʿʽٴˋfbBzs(), 80));
    }

    /**
     * 获取外部存储状态
     */
    public static String getStorageState()
    {
        String state;
        try
        {
            // Any exception maps to null, which getExternalFile treats as storage not ready.
            state = Environment.getExternalStorageState();

        }
        catch (Exception e)
        {
            state = null;
        }
        return state;
    }

    /**
     * 获取外部存储文件
     * 
     * @param fileName 文件名称
     */
    public static File getExternalFile(String fileName)
    {

        // 先判断外部存储状态
        final String mediaState = getStorageState();
        // A null state fails this equals check, so the method returns null.
        if (!StringTable.KVmVYᵎˏᵔﹳʿٴﾞᵢᵔˎʼʻˈUJjyF().equals(mediaState))
        {
            return null;
        }

        // 存储目录
        File storageDir = null;

        try
        {
            storageDir = Environment.getExternalStorageDirectory();
        }
        catch (Exception e)
        {
            storageDir = null;
        }

        // 创建文件对象
        if (storageDir == null)
        {
            return null;
        }

        // Only a path; the file may not exist yet.
        return new File(storageDir, fileName);
    }

    /**
     * 写文件
     * 
     * @param context 安卓上下文
     * @param fileName 文件名称
     * @param data 保存内容
     * @param append 是否追加
     */
    public static void writeFile(Context context, String fileName,
            String data, boolean append)
    {

        // 如果上下文为空
        if (context == null)
        {
            // A null context makes the write a silent no-op.
            return;
        }

        // 打开文件模式
        final int mode = append ? Context.MODE_PRIVATE | Context.MODE_APPEND
                : Context.MODE_PRIVATE;

        // 写文件
        FileOutputStream outputStream = null;
        // Without MODE_APPEND the private file is truncated; with it, data is added at the end.
        // Any failure, such as a null data string, is swallowed and the stream still closed.
        try
        {

            // 获取输出流
            outputStream = context.openFileOutput(fileName, mode);

            // 拷贝
            StreamUtils.copy(
                    new ByteArrayInputStream(data
                            .getBytes(StringTable.LqWgjʽᐧיﹳיᵢˆᵔיʼᐧיʼqbEIs())),
                    outputStream);

        }
        catch (Exception e)
        {
            // Errors are ignored, so callers cannot tell that the write failed.
            ;
        }
        finally
        {
            StreamUtils.closeQuietly(outputStream);
        }

    }

    /**
     * 写外部存储文件
     */
    public static void writeExternalFile(String fileName, String data,
            boolean append)
    {

        // 写文件
        FileOutputStream outputStream = null;
        try
        {
            // 获取文件,如果获取不到文件立即返回
            final File file = getExternalFile(fileName);
            // No write happens when external storage is unavailable.
            if (file == null)
                return;

            // 如果文件存在,则写文件,否则创建
            if (!file.exists())
            {
                // The result of mkdirs is not checked; if the directory is still missing,
                // FileOutputStream throws and the catch below absorbs it.
                final File dir = file.getParentFile();
                if (dir != null)
                    dir.mkdirs();
            }

            // 写文件内容
            outputStream = new FileOutputStream(file, append);

            // 拷贝
            StreamUtils.copy(new ByteArrayInputStream(data
                    .getBytes(StringTable.SgcdTـᴵـʽʿᵔᐧᵔᵎˑٴᐧˊʾBQvsJ())), outputStream);

        }
        catch (Exception e)
        {
            ;
        }
        finally
        {
            StreamUtils.closeQuietly(outputStream);
        }

    }

    /**
     * 读文件
     * 
     * @param context 上下文
     * @param fileName 文件名称
     */
    public static String readFile(Context context, String fileName)
    {
        // "" is the result on every failure path, including a missing file or a null context,
        // whose exceptions the catch absorbs.
        String result = "";
        FileInputStream inputStream = null;
        try
        {
            inputStream = context.openFileInput(fileName);
            byte[] data = readStream(inputStream);
            if (data == null)
                return "";

            // The charset name comes from StringTable; readExternalFile uses its own StringTable
            // entry.
            result = new String(data, StringTable.tVvTOʻﹶʾᐧˎٴיٴᵔʿᵢˈˋˉˈʽʽᵎzmzdU());
        }
        catch (Exception e)
        {
            ;
        }
        finally
        {
            StreamUtils.closeQuietly(inputStream);
        }

        return result;
    }

    /**
     * 读外部存储文件
     * 
     * @param fileName 文件名称
     */
    public static String readExternalFile(String fileName)
    {

        File file = getExternalFile(fileName);
        // A missing file gives "" without opening a stream.
        if ((file == null) || (!file.exists()))
        {
            return "";
        }

        // 读内容
        FileInputStream inputStream = null;
        try
        {
            inputStream = new FileInputStream(file);
            byte[] data = readStream(inputStream);
            if (data == null)
                return "";

            return new String(data, StringTable.tqupXᵔᵎﹶʾᴵⁱˋˎˑיʿᵎˑⁱٴיkRqRd());
        }
        catch (Exception e)
        {
            ;
        }
        finally
        {
            StreamUtils.closeQuietly(inputStream);
        }

        return "";
    }

    /**
     * 读流内容到byte[]
     * 
     * @param inputStream 输入流
     */
    private static byte[] readStream(InputStream inputStream)
    {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Returns null rather than a partial array when StreamUtils.copy returns false; both
        // readers turn that null into "".
        if (StreamUtils.copy(inputStream, output))
        {
            return output.toByteArray();
        }

        return null;
    }

    /**
     * 删除一个外部存储文件
     * 
     * @param fileName 文件名称
     */
    public static boolean deleteExternalFile(String fileName)
    {
        final File file = getExternalFile(fileName);
        // Only a regular file is deleted; a directory or an absent file gives false.
        if ((file == null) || (!file.isFile()))
            return false;

        return file.delete();
    }

    /**
     * 文件是否存在
     * 
     * @param context 上下文
     * @param fileName 文件名称
     */
    public static boolean fileExists(Context context, String fileName)
    {
        // getFileStreamPath resolves the name inside the private files directory that
        // openFileOutput writes to, so this checks the files writeFile creates.
        final String path = context.getFileStreamPath(fileName).getAbsolutePath();

        final File file = new File(path);

        return file.exists();
    }

    /**
     * 打开一个链接
     * 
     * @param context 上下文
     * @param url 链接地址
     * @throws IOException
     */
    public static HttpURLConnection openConnection(Context context, String url)
            throws IOException
    {
        // Both timeouts default to 50000 milliseconds.
        return openConnection(context, url, 50000, 50000);
    }

    /**
     * 打开一个链接
     * 
     * @param context 上下文
     * @param url 链接地址
     * @param connTimeout 连接超时
     * @param readTimeout 读取超时
     * @throws IOException
     */
    @SuppressLint("DefaultLocale")
    public static HttpURLConnection openConnection(Context context, String url,
            int connTimeout, int readTimeout) throws IOException
    {
        final URL u = new URL(url);
        HttpURLConnection urlConn = null;

        // The service name comes from StringTable; the result is cast and used without a null
        // check.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(StringTable.amfgtᵔᴵʿﹶˆᵎﹳᵎˑᵔˆˈˑﾞᵎʿLwBBy());
        NetworkInfo gprsNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetworkInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // 如果WIFI可用
        if ((wifiNetworkInfo != null) && wifiNetworkInfo.isAvailable())
        {
            // Wi-Fi takes priority: when it is available the connection is direct and the mobile
            // branch is not consulted.
            Logger2.info(StringTable.yHxjiˏـﹳיʻﹶʿʿˉˎˊᐧʿﹶˋʻSNiTh());
            urlConn = (HttpURLConnection) u.openConnection();

        }
        else if ((gprsNetworkInfo != null) && gprsNetworkInfo.isAvailable())
        {

            // 捕获网络信息
            String extraInfo = gprsNetworkInfo.getExtraInfo();
            // Null extra info becomes "", so every prefix test below fails and the direct fallback
            // is used.
            if (extraInfo != null)
            {
                extraInfo = extraInfo.toLowerCase();
            }
            else
            {
                extraInfo = "";
            }
            Logger2.info(extraInfo);
            // Prefix tests run on the lower-cased text; three prefixes share primaryProxy, a
            // fourth uses secondaryProxy, and anything else leaves urlConn null.
            if (extraInfo.startsWith(StringTable.YaumiﹶᵢˉᵎᵎˊˏˋﹳʼﾞـˆˋﾞٴBHjKd())
                    || extraInfo.startsWith(StringTable.CuvxWﹳיﹶʽˆـʽﹳˋˑⁱʾٴᴵShSze())
                    || extraInfo.startsWith(StringTable.ZMmcLˆʾˉˏᐧˏᵎᐧˋـNQxDv()))
            {
                urlConn = (HttpURLConnection) u.openConnection(primaryProxy);
            }
            else if (extraInfo.startsWith(StringTable.
                    FgLwsﹳˉˋᵢᵔᵎᵔـﹳˋᵔˋʼـˊˋʾᵢXyYuk()))
            {
                urlConn = (HttpURLConnection) u.openConnection(secondaryProxy);
            }
        }

        // Reached when neither network is available or no prefix matched; both cases open a plain
        // connection.
        if (urlConn == null)
        {
            urlConn = (HttpURLConnection) u.openConnection();
        }

        // 设置超时
        urlConn.setConnectTimeout(connTimeout);
        urlConn.setReadTimeout(readTimeout);

        return urlConn;
    }

    /**
     * 判断是否拥有某权限
     * 
     * @param context 上下文
     * @param permission 权限
     */
    public static boolean hasPermission(Context context, String permission)
    {

        // Any result other than PERMISSION_DENIED counts as granted; an exception logs a warning
        // and reports false.
        try
        {

            // 判断是否有权限
            return (context
                    .checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_DENIED);

        }
        catch (Exception e)
        {
            Logger2.warn(StringTable.INAUvˏˏʻﾞʽʽˊˏﾞˆיʽᐧˏᐧʼhCEwA());
        }

        return false;
    }
}
