package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import p1.h_2;

/**
 * Stand-in for the mobile ads SDK's banner view; see p1.h_2.
 */
public final class AdView extends h_2 {

    public AdView(Context context) {
        super(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
