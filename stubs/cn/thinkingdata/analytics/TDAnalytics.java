// Stand-in for the ThinkingData SDK (an analytics service, not served by our registries): logs the
// events instead of sending them.
package cn.thinkingdata.analytics;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class TDAnalytics {
    private static final String TAG = "ThinkingData";

    public static void init(Context context, String appId, String serverUrl) {
        Log.i(TAG, "init " + appId + " -> " + serverUrl);
    }

    public static void track(String eventName, JSONObject properties) {
        Log.i(TAG, "track " + eventName + " " + properties);
    }
}
