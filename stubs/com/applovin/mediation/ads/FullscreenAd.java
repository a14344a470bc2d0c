// Stand-in for what the AppLovin MAX SDK's interstitial and rewarded ads share (an ad service, not
// rebuilt here): an ad plays as a full-screen Dialog placeholder, closed by a tap or Back. It
// fails to display over a finishing activity.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

abstract class FullscreenAd {
    private final String adUnitId;
    private final Activity activity;
    private final String word;
    private final int color;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private volatile MaxAd readyAd;

    FullscreenAd(String adUnitId, Activity activity, String word, int color) {
        this.adUnitId = adUnitId;
        this.activity = activity;
        this.word = word;
        this.color = color;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        AppLovinSdk.load(activity, adUnitId, (ad, error) -> {
            if (ad == null) {
                listener.onAdLoadFailed(adUnitId, error);
                return;
            }
            readyAd = ad;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public void showAd() {
        final MaxAd ad = readyAd;
        readyAd = null;
        AppLovinSdk.MAIN.post(() -> {
            if (ad == null || activity.isFinishing()) {
                listener.onAdDisplayFailed(ad, new MaxError(-23, "No ad is ready or the activity is finishing"));
                return;
            }
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView content = AppLovinSdk.placeholder(new TextView(activity), word + "\n(tap to close)", color);
            content.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(content);
            dialog.setOnDismissListener(d -> listener.onAdHidden(ad));
            dialog.show();
            listener.onAdDisplayed(ad);
            revenueListener.onAdRevenuePaid(ad);
            played(ad, dialog);
        });
    }

    /** Called on the main thread once the ad is on screen. */
    void played(MaxAd ad, Dialog dialog) {
    }
}
