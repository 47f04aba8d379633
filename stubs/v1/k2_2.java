package v1;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mobile ads SDK's initialization callback: tells the manager's waiting
 * listeners that initialization has ended, each once.
 */
public final class k2_2 {

    private final MobileAdsSettingManager manager;

    public k2_2(MobileAdsSettingManager manager) {
        this.manager = manager;
    }

    public final void a() {
        List<OnInitializationCompleteListener> waiting;
        synchronized (manager.lock) {
            waiting = new ArrayList<>(manager.listeners);
            manager.listeners.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete();
        }
    }
}
