/*
 * Starts ThinkingData analytics with the configured app id and server address, and forwards named
 * events with their JSON properties to it. init must run first, which AppActivity does in
 * onCreate.
 */
package com.cocos.game.manager;

import android.content.Context;

import com.cocos.game.config.AdConfig;

import org.json.JSONObject;

import cn.thinkingdata.analytics.TDAnalytics;

public class ThinkingDataMgr {
    private static final ThinkingDataMgr instance = new ThinkingDataMgr();

    public static ThinkingDataMgr getInstance() {
        return instance;
    }

    public void init(Context context) {
        TDAnalytics.init(context, AdConfig.TD_APP_ID, AdConfig.TD_SERVER_URL);
    }

    public void logEvent(String eventName, JSONObject properties) {
        TDAnalytics.track(eventName, properties);
    }
}
