// Plain stand-in for the AdMob SDK's native ad (not served, no ad network here).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

public class NativeAd {
    private final String headline;
    private final String callToAction;
    private final Image icon;

    public NativeAd(String headline, String callToAction, Image icon) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.icon = icon;
    }

    public String getHeadline() {
        return headline;
    }

    /**
     * Always null in this stub, while AdMob returns the ad's body text.
     */
    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
