package g3;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The factor popup: shows the explanation held in a view's tag next to that view.
 */
public final class a_2 {

    private final Context a;

    // The popup shown last, null before the first.
    public PopupWindow b;

    // The tag of the view whose popup was shown last.
    public String d;

    public a_2(Context context) {
        a = context;
    }

    // Whether the view has an explanation to show.
    public final boolean a(View view) {
        Object tag = view.getTag();
        return tag != null && !tag.toString().isEmpty();
    }

    public final void b(View view) {
        d = view.getTag().toString();
        TextView text = new TextView(a);
        text.setText(d);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.rgb(255, 248, 200));
        text.setPadding(16, 16, 16, 16);
        b = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        b.showAsDropDown(view);
    }
}
