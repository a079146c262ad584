/*
 * Static helpers that read device, app, network and radio state from Android system services and
 * return it as strings or numbers. On a missing permission, an absent service or a thrown call,
 * most of them fall back to an empty string or zero. Several plain readers (device id, Wi-Fi MAC,
 * Bluetooth address, package name) have a wrapping variant that passes the text bytes to
 * KeyedCipher.encryptToBase64 with a caller-chosen key index. The Wi-Fi scan JSON and a memory
 * snapshot go through SymmetricCrypto.encrypt instead. getWifiScanInfoJson is the longest path: it
 * sorts the scan list, caps it, and joins it with the location-provider flag and the
 * getLocationInfo text into one JSON object. Permission checks go through FileUtils.hasPermission,
 * and the service names, keys and formats come from StringTable.
 */
package com.baidu.mtjstatsdk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import app2.text.StringDecoder.StringTable;

public class DeviceInfo {

    private static String cachedValue;

    /**
     * 编译去除不需要字符的正则式
     */
    private static final Pattern unwantedCharsPattern = Pattern.compile(StringTable.getUnwantedCharsRegex());

    /**
     * 得到manifest中相应的meta数据
     *
     * @param context 上下文
     * @param metaKey 查询的key
     */
    public static String getMetaDataValue(final Context context, final String metaKey) {
        // The empty string is the result for every failure path: the package lookup throwing, a
        // null ApplicationInfo, no meta-data bundle, or a missing key.
        final String metaDataValue = "";
        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;

        try {
            ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (Exception e) {
            return metaDataValue;
        }

        if (ai != null) {
            // A manifest with no meta-data at all leaves ai.metaData null, so that case joins the
            // missing-key branch and is logged the same way.
            final Object cfgObj = ai.metaData != null ? ai.metaData.get(metaKey) : null;
            if (cfgObj == null) {
                Logger2.info(StringTable.getMissingMetaDataMessage() + metaKey);
                return metaDataValue;
            } else {
                // Non-string values are returned through toString, so an integer entry 123 comes
                // back as "123".
                return cfgObj.toString();
            }
        }

        return metaDataValue;
    }

    /**
     * get Encrypted Device Id
     */
    public static String getEncryptedDeviceId(final int keyIndex, final Context context) {
        // A failure in either step, reading the id or running the cipher, is logged and becomes an
        // empty string rather than propagating.
        try {
            return KeyedCipher.encryptToBase64(keyIndex, getDeviceId(context).getBytes());
        } catch (Exception e) {
            Logger2.info(e);
            return "";
        }
    }

    /**
     * 返回 DeviceId
     *
     * @param context 上下文
     */
    public static String getDeviceId(final Context context) {
        final String rawDeviceId = BaiduT.getRawDeviceId(context);
        // Every match of the StringTable pattern is deleted, so the result is the raw id minus
        // those characters; a null raw id makes matcher throw.
        return unwantedCharsPattern.matcher(rawDeviceId).replaceAll("");
    }

    /**
     * 得到屏幕的宽度
     *
     * @param context 上下文
     */
    public static int getScreenWidth(final Context context) {
        // The fresh DisplayMetrics is the fallback: its int fields stay 0 until set, so if
        // getDisplayMetrics throws the width returned is 0.
        DisplayMetrics dm = new DisplayMetrics();
        try {
            dm = getDisplayMetrics(context);
        } catch (Exception e) {
            Logger2.info(e);
        }
        return dm.widthPixels;
    }

    /**
     * 得到屏幕的高度
     *
     * @param context 上下文
     */
    public static int getScreenHeight(final Context context) {
        // Same fallback as the width getter: a failed lookup yields height 0.
        DisplayMetrics dm = new DisplayMetrics();
        try {
            dm = getDisplayMetrics(context);
        } catch (Exception e) {
            Logger2.info(e);
        }
        return dm.heightPixels;
    }

    /**
     * 获得DisplayMetrics对象
     */
    public static DisplayMetrics getDisplayMetrics(final Context context) {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        // The window service is looked up on the application context, and neither the cast nor
        // getDefaultDisplay is guarded, so callers that want a fallback must catch exceptions
        // themselves, as the width and height getters do.
        final WindowManager wm =
                (WindowManager) (context.getApplicationContext()).getSystemService(StringTable
                        .getWindowServiceName());
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * 得到应用程序版本 名字
     */
    public static String getAppVersionName(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final String packageName = context.getPackageName();
        final String versionName;
        try {
            // Only a missing package maps to the empty string; a package that declares no
            // versionName returns null from here.
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.warn(StringTable.getVersionNameError());
            return "";
        }
        return versionName;
    }

    /**
     * 返回基站信息
     */
    public static String getCellInfo(final Context context) {
        // The default is the cell format filled with three zeros; it is returned when neither
        // permission is held, the location is null, or anything below throws.
        String result = String.format(StringTable.getCellFormat(), 0, 0, 0);
        try {
            // Holding either one of the two permissions is enough to read the cell location.
            if (FileUtils.hasPermission(context, StringTable.getCellPermission())
                    || FileUtils.hasPermission(context, StringTable.getAlternateCellPermission())) {
                final TelephonyManager tm = (TelephonyManager) context.getSystemService(StringTable
                        .getTelephonyServiceName());
                final CellLocation cellLocation = tm.getCellLocation();

                Logger2.info("" + cellLocation);

                if (cellLocation == null) {
                    return result;
                }

                // GSM locations are built from the cid and lac, each formatted on its own, with a
                // trailing 0; every other location type is parsed from its toString text.
                if (cellLocation instanceof GsmCellLocation) {
                    final GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                    result =
                            String.format(StringTable.getGsmCellFormat(),
                                    String.format(StringTable.getCidFormat(), gsmCellLocation.getCid()),
                                    String.format(StringTable.getLacFormat(), gsmCellLocation.getLac()), 0);
                } else {
                    // Two StringTable substrings are stripped from the text, which is then split,
                    // and fields 0, 3 and 4 are used; fewer than five fields throws an index
                    // exception, which the catch turns into the zero default.
                    final String[] startString = new String[]{StringTable.getFirstStrippedCellText(), StringTable.getSecondStrippedCellText()};
                    String cellString = cellLocation.toString();
                    for (String curStart : startString) {
                        cellString = cellString.replace(curStart, "");
                    }
                    final String[] cellValueString = cellString.split(StringTable.getSplitRegex());
                    result =
                            String.format(StringTable.getCellInfoFormat(), cellValueString[0], cellValueString[3],
                                    cellValueString[4]);
                }
            }
        } catch (Exception ex) {
            Logger2.info(StringTable.getCellErrorMessage(), ex);
        }

        return result;
    }


    //得到经纬度信息
    public static String getLocationInfo(final Context context) {
        try {
            // Only the last cached fix of one provider is read, and no new fix is requested, so
            // the value can be old; its time is included alongside longitude and latitude.
            if (FileUtils.hasPermission(context, StringTable.getLocationPermission())) {
                final LocationManager locationManager =
                        (LocationManager) context.getSystemService(StringTable.getLastLocationServiceName());
                Location location = locationManager.getLastKnownLocation(StringTable.getLastLocationProvider());
                Logger2.warn(StringTable.getLocationLogPrefix() + location);
                if (location != null) {
                    return String.format(StringTable.getLocationFormat(),
                            location.getTime(),
                            location.getLongitude(),
                            location.getLatitude());
                }
            }
        } catch (Exception e) {
            Logger2.warn(e);
        }
        // Empty string when the permission is missing, no fix is cached, or a call throws.
        return "";
    }

    // get encrypted wifi MAC
    public static String getEncryptedWifiMac(final int keyIndex, final Context context) {
        final String mac = getWifiMacAddress(context);
        // An empty or null MAC returns before the cipher runs; exceptions from the cipher itself
        // propagate to the caller here.
        if (TextUtils.isEmpty(mac)) {
            return "";
        }

        return KeyedCipher.encryptToBase64(keyIndex, mac.getBytes());
    }

    /**
     * 得到当前wifi的mac地址
     *
     * @param context 上下文
     */
    public static String getWifiMacAddress(final Context context) {
        String wifiMacAddress = "";

        try {
            // Without the permission an error is logged and the empty default is returned; with
            // it, the connection's MAC is returned only when non-empty.
            if (FileUtils.hasPermission(context, StringTable.getWifiMacPermission())) {
                final WifiManager wifiManager =
                        (WifiManager) context.getSystemService(StringTable.getWifiServiceName());
                final WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    final String str = wifiInfo.getMacAddress();
                    if (!TextUtils.isEmpty(str)) {
                        wifiMacAddress = str;
                        return wifiMacAddress;
                    }
                }
            } else {
                Logger2.error(StringTable.getNoPermissionMessage());
            }
        } catch (Exception ex) {
            Logger2.warn(ex);
        }

        return wifiMacAddress;
    }

    /**
     * Same shape as the Wi-Fi MAC variant: empty input skips the cipher, and cipher exceptions
     * reach the caller.
     */
    public static String getEncryptedBluetoothAddress(final int keyIndex, final Context context) {
        final String address = getBluetoothAddress(context);
        if (TextUtils.isEmpty(address)) {
            return "";
        }

        return KeyedCipher.encryptToBase64(keyIndex, address.getBytes());
    }

    /**
     * 得到蓝牙设备的地址
     *
     * @param context 上下文
     */
    @SuppressLint("NewApi")
    public static String getBluetoothAddress(final Context context) {
        String bluetoothAddress = "";

        final String brand = Build.BRAND;
        final String sdkVersion = Build.VERSION.RELEASE;
        // The read is skipped only when both the release and the brand equal their StringTable
        // exclusions; a device matching just one of them still reads the adapter.
        if (!StringTable.getExcludedRelease().equals(sdkVersion)
                || !StringTable.getExcludedBrand().equals(brand)) {
            try {
                if (FileUtils.hasPermission(context, StringTable.getBluetoothPermission())) {
                    // getDefaultAdapter gives null on devices without Bluetooth, which leads to
                    // the empty default.
                    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    if (adapter != null) {
                        final String str = adapter.getAddress();
                        if (str != null) {
                            bluetoothAddress = str;
                            return bluetoothAddress;
                        }
                    }
                }
            } catch (Exception ex) {
                Logger2.warn(ex);
            }
        }
        return bluetoothAddress;
    }

    public static String getEncodedWifiScanInfo(final Context context) {
        final String info = getWifiScanInfoJson(context);
        // TextUtils.isEmpty covers both the null that getWifiScanInfoJson returns when no entries
        // were built and its empty-string failures.
        if (TextUtils.isEmpty(info)) {
            return "";
        }
        return SymmetricCrypto.encrypt(info.getBytes());
    }

    /**
     * wifi及附近wifi的信息
     */
    public static String getWifiScanInfoJson(final Context context) {
        if (null == context) {
            return "";
        }

        if (!FileUtils.hasPermission(context, StringTable.getWifiScanPermission())) {
            return "";
        }

        // The provider flag defaults to off when its permission is missing or the lookup throws;
        // this never stops the scan list from being built.
        boolean providerEnabled = false;
        try {
            if (FileUtils.hasPermission(context, StringTable.getProviderPermission())) {
                final LocationManager locationManager =
                        (LocationManager) context.getSystemService(StringTable.getLocationServiceName());
                providerEnabled = locationManager.isProviderEnabled(StringTable.getCheckedLocationProvider());
            }
        } catch (Exception e) {
            Logger2.info(e);
        }

        WifiInfo wifiInfo = null;
        List<ScanResult> scanResults = null;
        // Throwable is caught, so any failure leaves both values null, and the loop below then
        // treats it as no results.
        try {
            final WifiManager wm = (WifiManager) context.getSystemService(StringTable.getScanWifiServiceName());
            wifiInfo = wm.getConnectionInfo();
            scanResults = wm.getScanResults();
        } catch (Throwable tr) {
            Logger2.info(tr);
        }

        if (null != scanResults && scanResults.size() != 0) {
            // ScanResultComparator puts the strongest signal first, so the 30-entry cap below
            // keeps the strongest networks.
            Collections.sort(scanResults, new ScanResultComparator());
        }

        JSONArray jsonArray = new JSONArray();
        for (int index = 0; null != scanResults && index < scanResults.size(); ++index) {
            // 最多获取30个wifi
            if (index >= 30) {
                break;
            }

            try {
                // a. 获取ScanResult info
                final ScanResult scanResult = scanResults.get(index);
                // b. 获取mac
                final String mac = scanResult.BSSID + StringTable.getBssidSeparator();
                // c. 获取ssid
                String ssid = scanResult.SSID;
                ssid = ssid.replaceAll(StringTable.getSsidStripRegex(), "");
                // The SSID is cleaned with the StringTable regex and then cut to 30 characters, so
                // a 40-character name keeps its first 30.
                ssid = ssid.length() > 30 ? ssid.substring(0, 30) : ssid;
                // d. 获取strength
                final int strength = scanResult.level;
                // e. 是否正在使用
                final int connect =
                        null != wifiInfo && scanResult.BSSID.equals(wifiInfo.getBSSID())
                                ? 1
                                : 0;
                // f. add to json array
                jsonArray.put(mac + ssid + StringTable.getSeparatorC() + strength + StringTable.getConnectedSeparator()
                        + connect);
            } catch (Exception ex) {
                // A bad entry, such as a null SSID throwing on replaceAll, is logged and skipped,
                // so the array can hold fewer entries than were scanned.
                Logger2.info(ex);
            }
        }

        if (jsonArray.length() == 0) {
            // This returns null, not an empty string, when nothing was added, while a null
            // context, a missing permission or a JSON failure give an empty string; callers must
            // handle both.
            return null;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // a. 获取timeStamp
            final long timeStamp = System.currentTimeMillis();
            // a. 获取其它信息
            final String providerStatus = "" + (providerEnabled ? 1 : 0);
            final String coordInfo = getLocationInfo(context);
            // The extra field joins the time in milliseconds, the provider flag as 1 or 0, and the
            // location text, which may itself be empty.
            final String otherStr = timeStamp + StringTable.getSeparatorB() + providerStatus + StringTable.getSeparatorA() + coordInfo;
            // b. add to json object
            jsonObject.put(StringTable.getWifiListKey(), jsonArray);
            jsonObject.put(StringTable.getWifiExtraKey(), otherStr);
        } catch (Exception ex) {
            Logger2.info(ex);
            return "";
        }

        return jsonObject.toString();
    }

    public static boolean isWifiConnected(final Context context) {
        boolean isWifiConnected = false;
        if (null != context) {
            try {
                final ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(StringTable.getWifiCheckServiceName());
                final NetworkInfo wifiNetworkInfo =
                        connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // The Wi-Fi network info must be present, available and connected; a null context,
                // a null info or any exception yields false.
                if (null != wifiNetworkInfo && wifiNetworkInfo.isAvailable()
                        && wifiNetworkInfo.isConnected()) {
                    isWifiConnected = true;
                }
            } catch (Exception e) {
                Logger2.info(e);
            }
        }

        return isWifiConnected;
    }

    public static String getNetworkType(final Context context) {
        String networkType = "";

        try {
            final ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(StringTable.getConnectivityServiceName());
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (null != activeNetworkInfo) {
                networkType = activeNetworkInfo.getTypeName();
                // The subtype name replaces the type name unless the type equals the StringTable
                // exempt name or the subtype is null; with no active network the result stays
                // empty.
                if (!networkType.equals(StringTable.getSubtypeExemptTypeName())
                        && activeNetworkInfo.getSubtypeName() != null) {
                    networkType = activeNetworkInfo.getSubtypeName();
                }
            }
        } catch (Exception e) {
            Logger2.info(e);
        }

        return networkType;
    }

    // 得到包名
    public static String getPackageName(final Context context) {
        String packageName = "";

        // A null context yields an empty string, which the wrapping variant below treats as
        // nothing to encode.
        if (null != context) {
            packageName = context.getPackageName();
        }

        return packageName;
    }

    // get encrypted package name
    public static String getEncryptedPackageName(final int keyIndex, final Context context) {
        final String packageName = getPackageName(context);
        if (TextUtils.isEmpty(packageName)) {
            return "";
        }

        // Unlike the Wi-Fi MAC and Bluetooth variants, this one catches cipher exceptions and
        // returns empty.
        try {
            return KeyedCipher.encryptToBase64(keyIndex, packageName.getBytes());
        } catch (Exception e) {
            Logger2.warn(e);
            return "";
        }
    }

    /**
     * 得到当前memory的内存状况
     *
     * @param context 上下文
     */
    public static String getEncodedMemoryInfo(final Context context) {
        try {
            final ActivityManager activityManager =
                    (ActivityManager) context.getSystemService(StringTable.getActivityServiceName());
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            // The snapshot holds available memory, the low-memory flag and the threshold; it is
            // wrapped as a one-element array under the list key with a string timestamp, and the
            // JSON text bytes are then encoded.
            JSONObject obj = new JSONObject();
            obj.put(StringTable.getAvailMemKey(), memoryInfo.availMem);
            obj.put(StringTable.getLowMemoryKey(), memoryInfo.lowMemory);
            obj.put(StringTable.getThresholdKey(), memoryInfo.threshold);

            JSONArray arr = new JSONArray();
            arr.put(obj);

            final long timeStamp = System.currentTimeMillis();

            JSONObject object = new JSONObject();
            object.put(StringTable.getMemoryListKey(), arr);
            object.put(StringTable.getTimestampKey(), timeStamp + "");

            return SymmetricCrypto.encrypt(object.toString().getBytes());
        } catch (Exception ex) {
            Logger2.info(ex);
        }

        // Reached only through the catch, for example when the context is null or the service
        // lookup fails.
        return "";
    }
}
