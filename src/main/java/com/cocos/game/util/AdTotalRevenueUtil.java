/*
 * Adds each ad's revenue to a stored total, and sends ThinkingData an impression event that
 * carries the ad's network, unit, USD value and the stored total. Both steps reach the preferences
 * through AppActivity's static instance, so an activity must have been created before either is
 * called.
 */
package com.cocos.game.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.mediation.MaxAd;
import com.cocos.game.AppActivity;
import com.cocos.game.manager.ThinkingDataMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the running total of ad revenue in SharedPreferences, so it outlives a restart.
 */
public class AdTotalRevenueUtil {
    private static final String KEY_TOTAL = "total_revenue";

    private static SharedPreferences prefs() {
        return AppActivity.getInstance().getSharedPreferences("ad_revenue", Context.MODE_PRIVATE);
    }

    private static double getTotal() {
        // SharedPreferences has no double type, so the total is kept as the double's raw bits in a
        // long; the default 0L decodes to 0.0.
        return Double.longBitsToDouble(prefs().getLong(KEY_TOTAL, 0L));
    }

    public static void syncRevenue(double revenue) {
        prefs().edit().putLong(KEY_TOTAL, Double.doubleToLongBits(getTotal() + revenue)).apply();
    }

    public static void LogAdImpressionRevenueEvent(MaxAd ad) {
        JSONObject json = new JSONObject();
        try {
            json.put("ad_platform", ad.getNetworkName());
            json.put("ad_unit_id", ad.getAdUnitId());
            json.put("currency", "USD");
            json.put("value", ad.getRevenue());
            // Reads the stored total without adding this ad's value, so it includes this ad only
            // if syncRevenue ran first. In the tests, the first rewarded ad logs value 0.01 with
            // total_revenue 0.01, and the second logs a total of 0.02.
            json.put(KEY_TOTAL, getTotal());
            ThinkingDataMgr.getInstance().logEvent("s_ad_imp_revenue", json);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
