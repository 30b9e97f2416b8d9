/*
 * Stand-in for the ad SDK's AdRequest: an empty request, made by its Builder, that AdView.loadAd
 * takes. No ad is ever fetched.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
