/*
 * Manages one MAX rewarded ad and reports each outcome to the game through
 * CocosCaller.afterShowVideoAd. show records a scene id and plays the ad if it is ready; otherwise
 * it sets isWaitingForShow so the next successful load plays it. isRewardSuccess is cleared before
 * each play and set by onUserRewarded, and it decides whether the close reports true or false.
 * Revenue, impression start and impression end are logged as events tagged with the scene id, and
 * every close or failed display triggers a fresh load.
 */
package com.cocos.game.ad;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.cocos.game.bridge.CocosCaller;
import com.cocos.game.config.AdConfig;
import com.cocos.game.manager.AdMgr;
import com.cocos.game.manager.AdjustMgr;
import com.cocos.game.manager.ThinkingDataMgr;
import com.cocos.game.util.AdTotalRevenueUtil;
import com.cocos.game.util.LogUtil;
import com.cocos.game.util.ThreadPool;

import org.json.JSONException;
import org.json.JSONObject;

public class MyRewardVideoAd {
    private MaxRewardedAd rewardedAd;

    /**
     * Set only by onUserRewarded and read when the ad closes, to pick the result sent to the game.
     */
    private boolean isRewardSuccess = false;

    /**
     * A pending show request, consumed by the next successful load. A failed load leaves it set,
     * so the request survives the delayed retries.
     */
    private boolean isWaitingForShow = false;

    /**
     * Built with no Looper argument, so it binds to the looper of the thread that calls init. init
     * must therefore run on a thread that has one.
     */
    private Handler handler;

    /**
     * The most recent id passed to show, used as ad_unit_name and ad_tag in the events. It stays
     * "default" until the first show, and a preloaded ad is tagged with whichever id was set last.
     */
    private String sceneId = "default";

    public void init(Activity activity) {
        LogUtil.log("RewardVideoAd init");

        handler = new Handler();

        rewardedAd = MaxRewardedAd.getInstance(AdConfig.MAX_REWARDED_AD_ID, activity);
        rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                // The revenue event reports the ad's revenue with currency fixed to USD, the
                // country taken from AdMgr's SDK configuration and ad_type "2" as in the other
                // events. The same amount goes to AdjustMgr. A JSONException is rethrown
                // unchecked.
                JSONObject json = new JSONObject();
                try {
                    json.put("ad_platform", ad.getNetworkName());
                    json.put("ad_placement", ad.getPlacement());
                    json.put("ad_network_placement", ad.getNetworkPlacement());
                    json.put("ad_unit_id", ad.getAdUnitId());
                    json.put("ad_source", ad.getCreativeId());
                    json.put("ad_unit_name", sceneId);
                    json.put("ad_type", "2");

                    // currency
                    json.put("currency", "USD");
                    // value
                    json.put("value", ad.getRevenue());
                    // Country
                    json.put("af_county", AdMgr.getInstance().maxSdkConfig.getCountryCode());
                    ThinkingDataMgr.getInstance().logEvent("s_ad_revenue", json);

                    // adjust sdk
                    AdjustMgr.getInstance().CustomAdRevenueEvent(ad.getRevenue());

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        });

        rewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                LogUtil.log("RewardVideoAd Loaded");

                // Only a load that follows a show which found no ready ad plays automatically. The
                // reward flag is cleared so a reward from an earlier view cannot carry over, and
                // every callback and message queued on the handler is then cleared.
                if (isWaitingForShow) {
                    isRewardSuccess = false;
                    isWaitingForShow = false;
                    rewardedAd.showAd();
                    handler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                LogUtil.error("Load rewardVideoAd failed, code: " + error.getCode() + ", msg: " + error.getMessage());
                ThreadPool.getInstance().run(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd.loadAd();
                    }
                }, 3000);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                LogUtil.log("RewardVideoAd Displayed");
                AdTotalRevenueUtil.syncRevenue(ad.getRevenue());
                AdTotalRevenueUtil.LogAdImpressionRevenueEvent(ad);

                JSONObject json = new JSONObject();
                try {
                    json.put("ad_tag", sceneId);
                    json.put("ad_type", "2");
                    ThinkingDataMgr.getInstance().logEvent("s_ad_imp_show", json);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                LogUtil.log("RewardVideoAd Display failed, code: " + error.getCode() + ", msg: " + error.getMessage());
                // A display failure reports failure to the game at once, then reloads so the next
                // show has an ad.
                CocosCaller.afterShowVideoAd(false);
                rewardedAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                LogUtil.log("RewardVideoAd Clicked");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                LogUtil.log("RewardVideoAd Hidden");

                // Reports true only if onUserRewarded fired between the start of play and this
                // close.
                if (isRewardSuccess) {
                    CocosCaller.afterShowVideoAd(true);
                } else {
                    CocosCaller.afterShowVideoAd(false);
                }

                JSONObject json = new JSONObject();
                try {
                    json.put("ad_tag", sceneId);
                    json.put("ad_type", "2");
                    ThinkingDataMgr.getInstance().logEvent("s_ad_imp_end", json);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                // Reloads after every close, so the next show can usually play at once.
                rewardedAd.loadAd();
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                LogUtil.log("RewardVideoAd Rewarded");
                isRewardSuccess = true;
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {
                LogUtil.log("RewardVideoAd Started");
            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {
                LogUtil.log("RewardVideoAd Completed");
            }
        });

        rewardedAd.loadAd();
    }

    public void show(String sceneId) {
        this.sceneId = sceneId;

        // For example, show("levelEnd") with nothing loaded sets isWaitingForShow. When the load
        // arrives, onAdLoaded plays the ad, and its impression events are tagged "levelEnd".
        if (rewardedAd.isReady()) {
            isRewardSuccess = false;
            rewardedAd.showAd();
        } else {
            this.isWaitingForShow = true;
        }
    }
}
