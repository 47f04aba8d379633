package v1;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the mobile ads SDK's task that ends initialization on a background thread.
 */
public class h2_2 implements Runnable {

    private final l2_2 a;
    private final Context b;

    public h2_2(l2_2 manager, Context context, OnInitializationCompleteListener listener) {
        a = manager;
        b = context;
    }

    @Override
    public final void run() {
        a.d(b);
    }
}
