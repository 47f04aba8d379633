package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ads SDK's ad size; BANNER is the 320x50 banner.
 */
public final class AdSize {

    /**
     * Carries no width or height here, unlike the SDK's BANNER.
     */
    public static final AdSize BANNER = new AdSize();
}
