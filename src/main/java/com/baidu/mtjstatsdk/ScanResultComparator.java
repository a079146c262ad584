package com.baidu.mtjstatsdk;

import android.net.wifi.ScanResult;

import java.util.Comparator;

final class ScanResultComparator implements Comparator {

    @Override
    public int compare(Object paramObject1, Object paramObject2) {
        return compareByLevel((ScanResult) paramObject1, (ScanResult) paramObject2);
    }

    public int compareByLevel(ScanResult paramScanResult1, ScanResult paramScanResult2) {
        // Negative when the first result has the higher level, so sorting puts the strongest
        // first.
        return paramScanResult2.level - paramScanResult1.level;
    }
}
