// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: a plain view where the banner goes.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain View here, unlike the SDK's AdView, a ViewGroup.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows no ad: there is no ad service to load one from. */
    public void loadAd(AdRequest adRequest) {
    }

    /** Holds nothing to release: no ad was loaded. */
    public void destroy() {
    }
}
