/*
 * Orders Wi-Fi scan results by signal level, strongest first: second minus first puts -40 before
 * -70.
 */
package com.baidu.mtjstatsdk;

import android.net.wifi.ScanResult;

import java.util.Comparator;

final class ScanResultComparator implements Comparator {

    @Override
    public int compare(Object first, Object second) {
        return compareByLevel((ScanResult) first, (ScanResult) second);
    }

    public int compareByLevel(ScanResult first, ScanResult second) {
        return second.level - first.level;
    }
}
