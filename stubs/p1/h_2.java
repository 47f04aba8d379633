package p1;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the mobile ads SDK's ad view base. It loads and shows no ad: it keeps its size,
 * unit id and the last ad request handed to it.
 */
public class h_2 extends FrameLayout {

    public f adSize;
    public String adUnitId;
    public e_2 request;

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAdSize(f size) {
        adSize = size;
    }

    public final void setAdUnitId(String id) {
        adUnitId = id;
    }

    public final void a(e_2 adRequest) {
        request = adRequest;
    }
}
