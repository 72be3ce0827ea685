// Stand-in for the Google Mobile Ads listener: Google's ads SDK is not served here.
// The stand-in never loads an ad, so onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
