// Stand-in for the ads service, which is not rebuilt here (see README): there is no ad network,
// so a request carries nothing.
package com.google.android.gms.ads;

/** An ad request. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
