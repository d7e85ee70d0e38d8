// Plain stand-in for the AdMob SDK (not served, no ad network here); see README "stubs/".
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
