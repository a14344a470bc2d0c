/*
 * Builds the app's single screen: a full-size root that holds a native-ad container filling it and
 * a banner container along the bottom. It then starts ThinkingData, Adjust and AdMgr, in that
 * order. The ads that AdMgr starts are placed into these two public containers, so the containers
 * must exist before AdMgr.init. The activity keeps itself in a static field, so that code with no
 * Context, such as AdTotalRevenueUtil, can reach it.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.cocos.game.manager.AdMgr;
import com.cocos.game.manager.AdjustMgr;
import com.cocos.game.manager.ThinkingDataMgr;

/**
 * The launcher activity: lays out the ad containers over a plain root, then starts analytics,
 * attribution and the ads.
 */
public class AppActivity extends Activity {
    /**
     * Null until the first onCreate, and replaced by each later one.
     */
    private static AppActivity instance;

    public FrameLayout bannerAdLayout;
    public FrameLayout nativeAdLayout;

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        FrameLayout root = new FrameLayout(this);
        nativeAdLayout = new FrameLayout(this);
        // The native container is added first, so the banner container, added after it, is drawn
        // above it wherever the two overlap.
        root.addView(nativeAdLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        bannerAdLayout = new FrameLayout(this);
        root.addView(bannerAdLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        ThinkingDataMgr.getInstance().init(this);
        AdjustMgr.getInstance().init(this);
        AdMgr.getInstance().init(this);
    }
}
