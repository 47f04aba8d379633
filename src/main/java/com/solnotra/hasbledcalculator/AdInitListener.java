package com.solnotra.hasbledcalculator;

import t1.b_2;

// Callback for the end of ads SDK initialization; nothing to do here.
public final class AdInitListener implements b_2 {

    /**
     * MainActivity requests its ad without waiting for this call.
     */
    @Override
    public final void a() {

    }
}
