/*
 * Holds every id and endpoint that the ad, attribution and analytics managers read: four AppLovin
 * MAX ad units, the Adjust app token and revenue event token, and the ThinkingData app id and
 * server address.
 */
package com.cocos.game.config;

/**
 * Placeholders: put the game's own ids here before a release.
 */
public class AdConfig {
    public static final String MAX_BANNER_AD_ID = "YOUR_MAX_BANNER_AD_UNIT_ID";
    public static final String MAX_INTERSTITIAL_ID = "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID";
    public static final String MAX_NATIVE_AD_ID = "YOUR_MAX_NATIVE_AD_UNIT_ID";
    public static final String MAX_REWARDED_AD_ID = "YOUR_MAX_REWARDED_AD_UNIT_ID";

    public static final String ADJUST_APP_TOKEN = "YOUR_ADJUST_APP_TOKEN";
    public static final String ADJUST_AD_REVENUE_TOKEN = "YOUR_ADJUST_AD_REVENUE_EVENT_TOKEN";

    public static final String TD_APP_ID = "YOUR_THINKINGDATA_APP_ID";
    public static final String TD_SERVER_URL = "YOUR_THINKINGDATA_SERVER_URL";
}
