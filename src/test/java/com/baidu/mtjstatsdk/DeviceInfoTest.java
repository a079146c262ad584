package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageInfo;
import android.location.*;
import android.net.*;
import android.net.wifi.*;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.util.*;

import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import static app2.text.StringDecoder.StringTable.*;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void grant() {
        shadowOf(app).grantPermissions(getCellPermission(), getAlternateCellPermission(),
                getLocationPermission(), getWifiMacPermission(),
                getBluetoothPermission(), getWifiScanPermission(),
                getProviderPermission());
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void readsDeviceAppAndNetworkData() throws Exception {
        grant();
        PackageInfo pi = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        pi.versionName = "2.5";
        pi.applicationInfo.metaData = new Bundle();
        pi.applicationInfo.metaData.putInt("m", 7);
        assertEquals("7", DeviceInfo.getMetaDataValue(app, "m"));
        assertEquals("2.5", DeviceInfo.getAppVersionName(app));
        assertEquals(320, DeviceInfo.getScreenWidth(app));
        assertEquals(480, DeviceInfo.getScreenHeight(app));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "abc123");
        assertEquals("abc123", DeviceInfo.getDeviceId(app));
        assertEquals("abc123", new String(CryptoTest.decryptKeyed(DeviceInfo.getEncryptedDeviceId(1, app))));

        GsmCellLocation cell = new GsmCellLocation();
        cell.setLacAndCid(11, 22);
        shadowOf(app.getSystemService(TelephonyManager.class)).setCellLocation(cell);
        assertNotEquals(DeviceInfo.getCellInfo(null), DeviceInfo.getCellInfo(app));
        Location loc = new Location(getLastLocationProvider());
        loc.setLatitude(1.5);
        loc.setLongitude(2.5);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(loc);
        assertEquals(String.format(getLocationFormat(), 0L, 2.5, 1.5), DeviceInfo.getLocationInfo(app));

        WifiManager wm = app.getSystemService(WifiManager.class);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setMacAddress("02:00:00:00:00:01");
        shadowOf(wm).setConnectionInfo(info);
        assertEquals("02:00:00:00:00:01", DeviceInfo.getWifiMacAddress(app));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("00:11:22:33:44:55");
        assertEquals("00:11:22:33:44:55", DeviceInfo.getBluetoothAddress(app));
        List<ScanResult> scans = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            ScanResult r = new ScanResult();
            r.BSSID = "b" + i;
            r.SSID = "s" + i;
            r.level = -90 + i;
            scans.add(r);
        }
        shadowOf(wm).setScanResults(scans);
        JSONArray list = new JSONObject(DeviceInfo.getWifiScanInfoJson(app)).getJSONArray(getWifiListKey());
        assertEquals(30, list.length());
        assertTrue(list.getString(0).startsWith("b34"));
        assertTrue(list.getString(29).startsWith("b5"));

        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        ReflectionHelpers.setField(mobile, "mSubtypeName", "LTE");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(mobile);
        assertEquals("LTE", DeviceInfo.getNetworkType(app));
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        mi.availMem = 12345;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(mi);
        JSONObject mem = new JSONObject(new String(CryptoTest.openEnvelope(DeviceInfo.getEncodedMemoryInfo(app))));
        assertEquals(12345, mem.getJSONArray(getMemoryListKey()).getJSONObject(0)
                .getLong(getAvailMemKey()));
    }

    @Test
    public void permissionsAndFailuresGiveDefaults() {
        assertEquals(DeviceInfo.getCellInfo(null), DeviceInfo.getCellInfo(app));
        assertEquals("", DeviceInfo.getLocationInfo(app));
        assertEquals("", DeviceInfo.getEncryptedWifiMac(1, app));
        assertEquals("", DeviceInfo.getWifiScanInfoJson(app));
        grant();
        assertNull(DeviceInfo.getWifiScanInfoJson(app));
        assertEquals("", DeviceInfo.getEncodedWifiScanInfo(app));
        assertEquals("", DeviceInfo.getDeviceId(app));
        assertFalse(DeviceInfo.isWifiConnected(app));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("", DeviceInfo.getNetworkType(app));
    }
}
