package com.solnotra.hasbledcalculator;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

// Callback for the end of ads SDK initialization; nothing to do here.
public final class AdInitListener implements OnInitializationCompleteListener {

    /**
     * MainActivity requests its ad without waiting for this call.
     */
    @Override
    public final void onInitializationComplete() {

    }
}
