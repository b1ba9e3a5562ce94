// Stand-in for the Google Mobile Ads SDK, which no registry here serves; an ad service is not
// rebuilt. It keeps the one call the browser screens make and contacts no ad server.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** With no ad service behind this stand-in there is nothing to set up. */
    public static void initialize(Context context, String applicationCode) {
    }
}
