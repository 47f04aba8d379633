package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the mobile ads SDK's initialization listener: told when initialization ends.
 */
public interface OnInitializationCompleteListener {
    /**
     * Takes no InitializationStatus here, unlike the SDK's method.
     */
    void onInitializationComplete();
}
