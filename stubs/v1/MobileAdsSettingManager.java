package v1;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import u2.f00;

/**
 * Stand-in for the mobile ads SDK's settings manager, of which there is one. It serves no ads and
 * uses no network: initializing it only marks it done and tells the waiting listeners.
 */
public final class MobileAdsSettingManager {

    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public final Object e = new Object();

    // Listeners waiting for initialization to end.
    public final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    public boolean isInitializing;
    public boolean isInitialized;

    public Client f;
    public final Object g = new Object();

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }

    public final void e(Context context) {
        f = new Client();
    }

    // Ends initialization and tells each waiting listener once.
    public final void d(Context context) {
        synchronized (lock) {
            isInitialized = true;
            isInitializing = false;
        }
        f.callback.a();
    }

    // Called by a start that finds initialization done.
    public final boolean a() {
        return isInitialized;
    }

    /** The SDK client that initialization talks to. */
    public static final class Client {
        private k2_2 callback;

        public final void I1(k2_2 callback) throws RemoteException {
            this.callback = callback;
        }

        // The stand-in loads no mediation adapters.
        public final void m2(f00 adapterCreator) throws RemoteException {
        }
    }
}
