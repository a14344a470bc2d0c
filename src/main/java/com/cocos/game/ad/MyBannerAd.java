/*
 * Creates a MAX banner view that spans the full width and is 200 pixels tall, adds it to the
 * activity's banner layout, starts a load and hides it at once. Visibility changes run on the UI
 * thread. show sets a flag that lets each later hide request a new ad into the hidden view, so the
 * banner refreshes after it has been seen. The ad listeners only log.
 */
package com.cocos.game.ad;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.cocos.game.AppActivity;
import com.cocos.game.config.AdConfig;
import com.cocos.game.util.LogUtil;

public class MyBannerAd {
    private MaxAdView adView;
    /**
     * Set by show and never cleared, so once the banner has been shown, every later hide also
     * reloads it.
     */
    private boolean hasShown = false;
    public void init(Activity activity) {
        adView = new MaxAdView(AdConfig.MAX_BANNER_AD_ID, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                LogUtil.log("BannerAd Expanded");
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
                LogUtil.log("BannerAd Collapsed");
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                LogUtil.log("BannerAd Loaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.log("BannerAd Displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogUtil.log("BannerAd Hidden");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogUtil.log("BannerAd Clicked");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogUtil.log("BannerAd Display Failed");
            }
        });
        adView.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {

            }
        });
        // FrameLayout sizes are in pixels, so the height is a fixed 200 pixels whatever the screen
        // density, with an 80-pixel bottom margin.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 200);
        layoutParams.setMargins(0, 0, 0, 80);
        adView.setLayoutParams(layoutParams);

        // Adds the view to the activity's shared banner container. init must run first, because
        // show and hide do nothing while adView is null.
        AppActivity.getInstance().bannerAdLayout.addView(adView);

        adView.loadAd();

        // Keeps the loaded banner invisible until show. hasShown is still false here, so this hide
        // does not start a second load.
        hide();
    }

    public void hide() {
        if (adView != null) {
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adView.setVisibility(View.INVISIBLE);

                    // A hide before the first show only changes visibility. After any show, each
                    // hide also loads a fresh ad into the now invisible view.
                    if (!hasShown) {
                        return;
                    }

                    adView.loadAd();
                }
            });
        }
    }

    public void show() {
        if (adView != null) {
            AppActivity.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hasShown = true;
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
