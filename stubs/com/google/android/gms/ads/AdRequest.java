// Stand-in for Google's ads SDK, which no registry serves: an ad request, which nothing sends.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        /**
         * The agent is dropped here, while Google's builder keeps it on the request.
         */
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
