// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): no networking; loads answer
// from the device's connectivity alone.
package com.applovin.sdk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import java.util.function.BiConsumer;

public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final AppLovinSdk instance = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) {
        return instance;
    }

    public void setMediationProvider(String provider) {
        Log.i("AppLovinSdk", "Mediation provider: " + provider);
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        MAIN.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    /** Answers one ad request on the main thread: an ad for the unit, or an error when offline. */
    public static void load(Context context, String adUnitId, BiConsumer<MaxAd, MaxError> answer) {
        MAIN.post(() -> {
            // Only connectivity decides the result here; real MAX loads can also fail with no fill
            // even when online.
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network != null && network.isConnected()) {
                answer.accept(new MaxAd(adUnitId), null);
            } else {
                answer.accept(null, new MaxError(-1009, "No network connection"));
            }
        });
    }

    /** Makes a placeholder ad view: one solid colour with a word on it. */
    public static <T extends TextView> T placeholder(T view, String word, int color) {
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
