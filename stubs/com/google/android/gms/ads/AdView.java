// Stand-in for the ads SDK's banner view, which no registry here serves; an ad service is not
// rebuilt. It is a plain view that takes its place in the layout and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here, unlike the SDK, which requests and shows an ad.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
