/*
 * Fixes PartyTimer's colours to two opaque ARGB values; the first is shown on the first tick.
 */
package torch.app.core;

import com.torreza.app.ScreenlightActivity;

/**
 * Warning light: amber and orange-red in turn.
 */
public class WarningTimer extends PartyTimer {

    public WarningTimer(ScreenlightActivity activity, long millisInFuture, long interval) {
        super(activity, millisInFuture, interval, new int[]{0xFFFFC107, 0xFFFF3D00});
    }
}
