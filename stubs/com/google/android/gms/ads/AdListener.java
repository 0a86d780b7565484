// Stand-in for the ads SDK's listener: the callbacks an ad would make. No ad service calls them here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void b() {
    }
}
