package v1;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mobile ads SDK's initialization callback: tells the manager's waiting
 * listeners that initialization has ended, each once.
 */
public final class k2_2 {

    private final l2_2 a;

    public k2_2(l2_2 manager) {
        a = manager;
    }

    public final void a() {
        List<OnInitializationCompleteListener> waiting;
        synchronized (a.a) {
            waiting = new ArrayList<>(a.b);
            a.b.clear();
        }
        for (OnInitializationCompleteListener listener : waiting) {
            listener.onInitializationComplete();
        }
    }
}
