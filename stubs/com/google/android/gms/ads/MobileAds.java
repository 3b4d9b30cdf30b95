// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: there is no ad service here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Does nothing: there is no ad service to connect to. */
    public static void initialize(Context context, String applicationId) {
    }
}
