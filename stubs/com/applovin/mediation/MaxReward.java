// Stand-in for the AppLovin MAX SDK's reward (an ad service, not rebuilt here).
package com.applovin.mediation;

/**
 * Carries no label or amount, unlike MAX's reward.
 */
public class MaxReward {
}
