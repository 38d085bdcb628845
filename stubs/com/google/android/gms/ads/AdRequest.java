/*
 * Stand-in for the Google Mobile Ads AdRequest. The ad service is not rebuilt here, so a request
 * is never sent anywhere and keeps nothing of what was set on its builder.
 */
package com.google.android.gms.ads;

/**
 * An ad request, made with {@link Builder}.
 */
public class AdRequest {

    private AdRequest() {
    }

    /**
     * Builds an {@link AdRequest}. The settings are accepted and dropped.
     */
    public static class Builder {

        /** Adds a device id that should get test ads. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        /** Marks the request as directed, or not, at children. */
        public Builder tagForChildDirectedTreatment(boolean tagForChildDirectedTreatment) {
            return this;
        }

        /** Returns a new request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
