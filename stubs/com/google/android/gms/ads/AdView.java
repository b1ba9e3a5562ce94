// Stand-in for the Google Mobile Ads SDK, which no registry here serves; an ad service is not
// rebuilt. The banner is a plain empty view that layouts can hold; it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** With no ad service behind this stand-in, no ad is fetched and the banner stays empty. */
    public void loadAd(AdRequest request) {
    }
}
