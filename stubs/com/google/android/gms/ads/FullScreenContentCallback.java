// Stand-in for Google's ads SDK, which no registry serves: what a full-screen ad reports.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * Only shown and dismissed exist here, while Google's class also reports failure to show,
     * impressions and clicks.
     */
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
