// Stand-in for Google's ads SDK, which no registry serves: told when an interstitial has loaded.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    /**
     * Google's callback also has onAdFailedToLoad, which nothing here can receive.
     */
    public void onAdLoaded(InterstitialAd ad) {
    }
}
