/*
 * Gathers platform service names, permission strings, regexes and format patterns, plus tokens
 * used as keys and messages. Each accessor returns a literal or a platform constant directly, with
 * no forwarding. Equal values, such as the repeated Wi-Fi, location, connectivity and separator
 * entries, are therefore separate copies that must be edited one by one.
 */
package app2.text;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

/**
 * Constants behind the StringTable accessors that the SDK calls. Values that a platform API needs are
 * the platform's own; the code's own text is an opaque token, the accessor's name.
 */
public final class StringDecoder {
    public static final class StringTable {
        public static String getSessionKey() {
            return "getSessionKey";
        }

        public static String getHandlerThreadName() {
            return "getHandlerThreadName";
        }

        public static String getKeyPrefix() {
            return "getKeyPrefix";
        }

        public static String getKeySeparator() {
            return "getKeySeparator";
        }

        /**
         * As a regex this matches any single character outside the ASCII letters and digits.
         * replaceAll with an empty replacement turns a-b_c into abc and also drops accented
         * letters such as é.
         */
        public static String getUnwantedCharsRegex() {
            return "[^0-9a-zA-Z]";
        }

        public static String getMissingMetaDataMessage() {
            return "getMissingMetaDataMessage";
        }

        public static String getWindowServiceName() {
            return Context.WINDOW_SERVICE;
        }

        public static String getVersionNameError() {
            return "getVersionNameError";
        }

        /**
         * Needs three integral arguments: (1, 2, 3) gives 1_2_3. A String argument makes
         * String.format throw IllegalFormatConversionException.
         */
        public static String getCellFormat() {
            return "%d_%d_%d";
        }

        /**
         * A manifest permission name of the kind checkSelfPermission compares against. The
         * fine-location name is returned by three accessors in this class, each as its own copy.
         */
        public static String getCellPermission() {
            return Manifest.permission.ACCESS_COARSE_LOCATION;
        }

        public static String getAlternateCellPermission() {
            return Manifest.permission.ACCESS_FINE_LOCATION;
        }

        public static String getTelephonyServiceName() {
            return Context.TELEPHONY_SERVICE;
        }

        /**
         * Two strings, then an integer: ("a", "b", 5) gives a_b_5.
         */
        public static String getGsmCellFormat() {
            return "%s_%s_%d";
        }

        public static String getCidFormat() {
            return "%d";
        }

        public static String getLacFormat() {
            return "%d";
        }

        /**
         * The bracket and comma accessors return plain characters. A comma has no regex meaning,
         * but a lone bracket passed to String.split is an unclosed character class and throws
         * PatternSyntaxException.
         */
        public static String getFirstStrippedCellText() {
            return "[";
        }

        public static String getSecondStrippedCellText() {
            return "]";
        }

        public static String getSplitRegex() {
            return ",";
        }

        public static String getCellInfoFormat() {
            return "%s_%s_%s";
        }

        public static String getCellErrorMessage() {
            return "getCellErrorMessage";
        }

        public static String getLocationPermission() {
            return Manifest.permission.ACCESS_FINE_LOCATION;
        }

        public static String getLastLocationServiceName() {
            return Context.LOCATION_SERVICE;
        }

        public static String getLastLocationProvider() {
            return LocationManager.GPS_PROVIDER;
        }

        public static String getLocationLogPrefix() {
            return "getLocationLogPrefix";
        }

        /**
         * %f prints six decimals in the default locale. (5, 1.5, 2.25) gives 5_1.500000_2.250000
         * where the decimal mark is a dot, and 5_1,500000_2,250000 in a locale that uses a comma.
         */
        public static String getLocationFormat() {
            return "%d_%f_%f";
        }

        public static String getWifiMacPermission() {
            return Manifest.permission.ACCESS_WIFI_STATE;
        }

        public static String getWifiServiceName() {
            return Context.WIFI_SERVICE;
        }

        public static String getNoPermissionMessage() {
            return "getNoPermissionMessage";
        }

        public static String getExcludedRelease() {
            return "getExcludedRelease";
        }

        public static String getExcludedBrand() {
            return "getExcludedBrand";
        }

        public static String getBluetoothPermission() {
            return Manifest.permission.BLUETOOTH;
        }

        public static String getWifiScanPermission() {
            return Manifest.permission.ACCESS_WIFI_STATE;
        }

        public static String getProviderPermission() {
            return Manifest.permission.ACCESS_FINE_LOCATION;
        }

        public static String getLocationServiceName() {
            return Context.LOCATION_SERVICE;
        }

        public static String getCheckedLocationProvider() {
            return LocationManager.GPS_PROVIDER;
        }

        public static String getScanWifiServiceName() {
            return Context.WIFI_SERVICE;
        }

        /**
         * This and the four separators after the strip regex return an unescaped bar. That is fine
         * for joining text, but used as a split regex it matches the empty string and splits
         * between every character.
         */
        public static String getBssidSeparator() {
            return "|";
        }

        /**
         * The Java literal holds a backslash and a bar, which forms a regex matching one literal
         * bar. That is the escaped form of the bar the separators return.
         */
        public static String getSsidStripRegex() {
            return "\\|";
        }

        public static String getSeparatorC() {
            return "|";
        }

        public static String getConnectedSeparator() {
            return "|";
        }

        public static String getSeparatorB() {
            return "|";
        }

        public static String getSeparatorA() {
            return "|";
        }

        public static String getWifiListKey() {
            return "getWifiListKey";
        }

        public static String getWifiExtraKey() {
            return "getWifiExtraKey";
        }

        public static String getWifiCheckServiceName() {
            return Context.CONNECTIVITY_SERVICE;
        }

        public static String getConnectivityServiceName() {
            return Context.CONNECTIVITY_SERVICE;
        }

        /**
         * Upper-case WIFI. String.equals is case-sensitive, so lower-case wifi matches it only
         * through equalsIgnoreCase.
         */
        public static String getSubtypeExemptTypeName() {
            return "WIFI";
        }

        public static String getActivityServiceName() {
            return Context.ACTIVITY_SERVICE;
        }

        /**
         * The memory keys and the timestamp key below are distinct tokens, so they never overwrite
         * one another when stored together.
         */
        public static String getAvailMemKey() {
            return "getAvailMemKey";
        }

        public static String getLowMemoryKey() {
            return "getLowMemoryKey";
        }

        public static String getThresholdKey() {
            return "getThresholdKey";
        }

        public static String getMemoryListKey() {
            return "getMemoryListKey";
        }

        public static String getTimestampKey() {
            return "getTimestampKey";
        }
    }
}
