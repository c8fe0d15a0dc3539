/*
 * Holds the root layout and the single view whose background colour the PartyTimer family changes
 * on each tick.
 */
package torch.app.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View references of activity_screenlight, looked up by ScreenlightActivity.
 */
public final class ScreenlightLayout {

    public final LinearLayout rootView;
    public final View view;

    public ScreenlightLayout(LinearLayout rootView, View view) {
        this.rootView = rootView;
        this.view = view;
    }
}
