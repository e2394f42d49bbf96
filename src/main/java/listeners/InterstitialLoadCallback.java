/*
 * Hands every interstitial that finishes loading a new InterstitialContentCallback built from this
 * load callback; onAdFailedToLoad is not overridden here.
 */
package listeners;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import syradex.com.gradle7.InterstitialContentCallback;

/**
 * Load callback of the interstitial that a screen requests in onCreate: the loaded ad gets its
 * content callback.
 */
public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public InterstitialLoadCallback(Activity activity) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ad.setFullScreenContentCallback(new InterstitialContentCallback(this));
    }
}
