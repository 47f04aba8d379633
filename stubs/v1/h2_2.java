package v1;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the mobile ads SDK's task that ends initialization on a background thread.
 */
public class h2_2 implements Runnable {

    private final MobileAdsSettingManager manager;
    private final Context context;

    public h2_2(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public final void run() {
        manager.d(context);
    }
}
