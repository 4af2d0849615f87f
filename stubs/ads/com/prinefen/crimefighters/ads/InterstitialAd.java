package com.prinefen.crimefighters.ads;

import android.app.Activity;

/**
 * Stand-in for an interstitial ad service, which is not rebuilt here: it shows no ad, counts the
 * requests, and reports the ad closed at once.
 */
public final class InterstitialAd {

    public static int requests;

    private InterstitialAd() {
    }

    public static void show(Activity activity, Runnable onClosed) {
        requests++;
        onClosed.run();
    }
}
