/*
 * Overrides no FullScreenContentCallback method, so every ad event gets the default behaviour;
 * InterstitialLoadCallback attaches one of these to each loaded ad.
 */
package syradex.com.gradle7;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The content callback each interstitial gets as it loads, built with its load callback. It has
 * nothing of the screen to act on: a screen sets its own callback when it shows the ad.
 */
public class InterstitialContentCallback extends FullScreenContentCallback {
    public InterstitialContentCallback(InterstitialAdLoadCallback loadCallback) {
    }
}
