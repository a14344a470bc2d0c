/*
 * Tells the game script, on the game thread, whether a video ad ended with a reward, as the text
 * true or false under the event name afterShowVideoAd.
 */
package com.cocos.game.bridge;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.JsbBridge;

/**
 * Calls into the game script, always on the game thread.
 */
public class CocosCaller {
    public static void afterShowVideoAd(final boolean isRewarded) {
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                JsbBridge.sendToScript("afterShowVideoAd", String.valueOf(isRewarded));
            }
        });
    }
}
