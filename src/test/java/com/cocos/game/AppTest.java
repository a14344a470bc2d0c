/*
 * Drives the whole app under Robolectric. Each test launches AppActivity from the package's
 * launcher intent and lets the main looper run, so the AppLovinSdk shown here can initialize and
 * answer loads from connectivity. It then calls the ads through AdMgr and checks views, dialogs
 * and log lines. The SDK, Adjust, ThinkingData and script bridge shown here all log what they
 * receive, so most checks count log messages. AdMgr is a static singleton, so each launch replaces
 * its ads with new ones bound to the new activity.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.cocos.game.manager.AdMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Starts the app from its launcher intent and plays the game's part through AdMgr's ads. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AppActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails at once if the manifest's launcher is not AppActivity, so the tests start the app
        // the way a user would.
        assertEquals(AppActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so onCreate's init calls have run by the time this
        // returns, though the SDK callback has only been posted.
        return Robolectric.buildActivity(AppActivity.class, intent).setup().get();
    }

    private static AdMgr ads() {
        // Runs every main-thread task that is due, including tasks posted while idling: the SDK
        // init callback, load answers and dismiss callbacks. After this, the returned manager's
        // ads have started and any pending loads are answered.
        shadowOf(Looper.getMainLooper()).idle();
        return AdMgr.getInstance();
    }

    private static long logged(String text) {
        // Counts the matching lines logged so far, so counts grow with each load or event and are
        // compared against running totals.
        return ShadowLog.getLogs().stream().filter(l -> l.msg.contains(text)).count();
    }

    private static Dialog playing() {
        ads();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the newest dialog is checked, and only while it is still showing, so an ad that has
        // been closed reads as null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Taps the ad, as a player closes it. */
    private static void close(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Runs the posted dismiss callback, which calls onAdHidden, and any reload that it asks
        // for, before the caller checks anything.
        ads();
    }

    @Test
    public void start() {
        AppActivity activity = launch();
        // One idle runs the SDK init callback and then the loads that the four ads ask for, so
        // each ad logs exactly one load.
        ads();
        // Loaded but not yet shown: the banner view and the native container both start invisible.
        assertEquals(View.INVISIBLE, activity.bannerAdLayout.getChildAt(0).getVisibility());
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // The native container is 30% of the screen height; for example, a 1000-pixel screen gives
        // 300.
        assertEquals((int) (screenHeight * 0.3), activity.nativeAdLayout.getLayoutParams().height);
        assertEquals(View.INVISIBLE, activity.nativeAdLayout.getVisibility());
        for (String loaded : new String[] {"BannerAd Loaded", "InterstitialAd Loaded", "Native ad load success", "RewardVideoAd Loaded"}) {
            // Each expected text doubles as the failure message, naming the ad that did not log
            // exactly one load.
            assertEquals(loaded, 1, logged(loaded));
        }
    }

    @Test
    public void bannerShowsAndReloadsOnHideOnceShown() {
        View banner = launch().bannerAdLayout.getChildAt(0);
        ads().bannerAd.show();
        assertEquals(View.VISIBLE, banner.getVisibility());
        ads().bannerAd.hide();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // Hiding a banner that has been shown asks for a fresh one, so after this idle the load
        // count is two.
        ads();
        assertEquals(2, logged("BannerAd Loaded"));
    }

    @Test
    public void interstitialPlaysReloadsAfterClosingAndDropsCallsWithNoAdReady() {
        launch();
        ads().interstitialAd.show();
        // The second call comes after the first has taken the ready ad and before any new one has
        // loaded, so it must not put up a second ad; only one Displayed is logged.
        ads().interstitialAd.show();
        close(playing());
        assertNull(playing());
        assertEquals(1, logged("InterstitialAd Displayed"));
        // One load at start and one after the close, so the call that found no ad did not trigger
        // a reload.
        assertEquals(2, logged("InterstitialAd Loaded"));
    }

    @Test
    public void nativeHideKeepsAnUnseenAdAndReplacesAShownOne() {
        FrameLayout container = launch().nativeAdLayout;
        // Hiding before any show keeps the loaded ad, so the view that show then reveals is the
        // same object.
        ads().nativeAd.hide();
        View first = container.getChildAt(0);
        ads().nativeAd.show();
        assertSame(first, container.getChildAt(0));
        assertEquals(View.VISIBLE, container.getVisibility());
        ads().nativeAd.hide();
        ads();
        assertEquals(View.INVISIBLE, container.getVisibility());
        // Hiding after a show swaps in a newly loaded view: a different object, still the only
        // child, with the container left invisible.
        assertNotSame(first, container.getChildAt(0));
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void rewardedVideoWatchedRewardsAndReportsRevenueThenClosedEarlyDoesNotAndFailingToDisplayReportsNoReward() {
        AppActivity activity = launch();
        // level_3 is the tag the game passes; it comes back in the show, revenue and end events.
        ads().rewardVideoAd.show("level_3");
        Dialog dialog = playing();
        // At display the SDK pays 0.01. That amount is logged to ThinkingData with the tag and the
        // configuration's country, sent to Adjust in USD, and added to the stored total.
        assertEquals(1, logged("track s_ad_imp_show {\"ad_tag\":\"level_3\""));
        assertEquals(1, logged("\"ad_unit_name\":\"level_3\",\"ad_type\":\"2\",\"currency\":\"USD\",\"value\":0.01,\"af_county\":\"US\""));
        assertEquals(1, logged("trackEvent YOUR_ADJUST_AD_REVENUE_EVENT_TOKEN, revenue 0.01 USD"));
        assertEquals(1, logged("\"total_revenue\":0.01}"));
        // Stays past MaxRewardedAd's video length with the dialog open, so the reward callbacks
        // fire before the close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MaxRewardedAd.VIDEO_MILLIS));
        close(dialog);
        // A watched video sends true to the script and logs the end event.
        assertEquals(1, logged("sendToScript afterShowVideoAd true"));
        assertEquals(1, logged("track s_ad_imp_end {\"ad_tag\":\"level_3\""));

        ads().rewardVideoAd.show("shop");
        close(playing());
        assertEquals(1, logged("sendToScript afterShowVideoAd false"));
        // Closed at once, the second video earns no reward and sends false, yet it still pays and
        // adds revenue, taking the total to 0.02.
        assertEquals(1, logged("\"total_revenue\":0.02}"));

        activity.finish();
        // Showing over a finishing activity fails to display, and the script is still answered,
        // with false.
        ads().rewardVideoAd.show("shop");
        ads();
        assertEquals(2, logged("sendToScript afterShowVideoAd false"));
        // Four loads: one at start, one after each of the two closes, and one after the failed
        // display.
        assertEquals(4, logged("RewardVideoAd Loaded"));
    }

    @Test
    public void loadsFailedWithNoNetworkAreRetriedAndAVideoAskedForMeanwhilePlaysOnceLoaded() throws InterruptedException {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, AppLovinSdk.load fails every request with code -1009.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launch();
        ads();
        assertEquals(1, logged("InterstitialAd Load Failed"));
        assertEquals(1, logged("Native ad laod failed"));
        assertEquals(1, logged("Load rewardVideoAd failed, code: -1009"));
        AdMgr.getInstance().rewardVideoAd.show("level_1");
        // A video asked for while none is loaded shows nothing yet.
        assertNull(playing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // This is a real-time wait, not looper time, so the retry delay runs on a real clock and
        // must end within 3.5 seconds for the test to pass.
        Thread.sleep(3500);
        ads();
        assertEquals(1, logged("InterstitialAd Loaded"));
        assertEquals(1, logged("Native ad load success"));
        assertEquals(1, logged("RewardVideoAd Loaded"));
        // The video asked for while offline plays once its retried load succeeds, with no second
        // call to show.
        assertNotNull(playing());
    }
}
