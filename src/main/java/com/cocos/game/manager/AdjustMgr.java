/*
 * Starts Adjust in its production environment with the configured app token, and reports each ad's
 * revenue to it as a USD event under the revenue token.
 */
package com.cocos.game.manager;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.cocos.game.config.AdConfig;

public class AdjustMgr {
    private static final AdjustMgr instance = new AdjustMgr();

    public static AdjustMgr getInstance() {
        return instance;
    }

    public void init(Context context) {
        Adjust.initSdk(new AdjustConfig(context, AdConfig.ADJUST_APP_TOKEN, AdjustConfig.ENVIRONMENT_PRODUCTION));
    }

    /**
     * The revenue is taken to be in US dollars already; no conversion is done.
     */
    public void CustomAdRevenueEvent(double revenue) {
        AdjustEvent event = new AdjustEvent(AdConfig.ADJUST_AD_REVENUE_TOKEN);
        event.setRevenue(revenue, "USD");
        Adjust.trackEvent(event);
    }
}
