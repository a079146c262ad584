package com.baidu.mtjstatsdk;

import android.content.Context;

import org.json.JSONArray;

/**
 * Source of the crashes that DataCore moves into its upload.
 */
public interface GameExceptionListener {

    /**
     * The stored crashes of appKey, or null when there are none; they are removed from storage.
     */
    JSONArray exceptonAnalysis(Context context, String appKey);

    /**
     * Starts catching crashes for appKey.
     */
    void openExceptonAnalysis(Context context, String appKey);
}
