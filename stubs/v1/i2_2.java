package v1;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the mobile ads SDK's task that ends initialization on its second executor.
 */
public final class i2_2 extends h2_2 {

    public i2_2(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
