// Stand-in for the AppLovin MAX SDK's ad (an ad service, not rebuilt here): one ad of a unit, with a
// plain revenue figure for its impression.
package com.applovin.mediation;

public class MaxAd {
    private static int served;
    private final String adUnitId;
    private final String creativeId = "creative-" + ++served;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * This stub always returns AppLovin, while MAX reports the network that actually served the
     * ad.
     */
    public String getNetworkName() {
        return "AppLovin";
    }

    public String getPlacement() {
        return null;
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public double getRevenue() {
        return 0.01;
    }
}
