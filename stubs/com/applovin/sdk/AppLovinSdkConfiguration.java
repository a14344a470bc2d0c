// Stand-in for the AppLovin MAX SDK's configuration (an ad service, not rebuilt here).
package com.applovin.sdk;

import java.util.Locale;

public class AppLovinSdkConfiguration {
    /**
     * This stub takes the country from the device locale; MAX reports the country it determined
     * for the user.
     */
    public String getCountryCode() {
        return Locale.getDefault().getCountry();
    }
}
