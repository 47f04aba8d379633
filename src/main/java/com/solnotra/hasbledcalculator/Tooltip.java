/*
 * Builds a pale yellow popup holding a view's tag text and drops it just below that view, then
 * keeps both the popup and the tag in public fields so the activity and tests can check or dismiss
 * what is showing. Callers must check hasExplanation before show, because show calls toString on
 * the tag and a null tag would throw. Each show makes a new PopupWindow and only replaces the
 * reference; closing the earlier one is left to the caller.
 */
package com.solnotra.hasbledcalculator;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The factor popup: shows the explanation held in a view's tag next to that view.
 */
public final class Tooltip {

    private final Context context;

    // The popup shown last, null before the first.
    public PopupWindow popup;

    // The tag of the view whose popup was shown last.
    public String shownTag;

    public Tooltip(Context context) {
        this.context = context;
    }

    // Whether the view has an explanation to show.
    public final boolean hasExplanation(View view) {
        Object tag = view.getTag();
        // A null tag and a tag whose toString is empty both count as no explanation; any other
        // object is judged by its toString.
        return tag != null && !tag.toString().isEmpty();
    }

    public final void show(View view) {
        shownTag = view.getTag().toString();
        TextView text = new TextView(context);
        text.setText(shownTag);
        text.setTextColor(Color.BLACK);
        text.setBackgroundColor(Color.rgb(255, 248, 200));
        // setPadding takes pixels, so this gap does not scale with screen density.
        text.setPadding(16, 16, 16, 16);
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(view);
    }
}
