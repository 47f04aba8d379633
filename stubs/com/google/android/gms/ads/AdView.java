package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the mobile ads SDK's banner view. It loads and shows no ad: it keeps its size,
 * unit id and the last ad request handed to it.
 */
public final class AdView extends FrameLayout {

    public AdSize adSize;
    public String adUnitId;
    public AdRequest request;

    public AdView(Context context) {
        super(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAdSize(AdSize size) {
        adSize = size;
    }

    public final void setAdUnitId(String id) {
        adUnitId = id;
    }

    /**
     * Only keeps the request; the SDK's AdView would fetch and show an ad.
     */
    public final void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
