/*
 * Fixes PartyTimer's colours to opaque red, then opaque blue, as ARGB ints that alternate tick by
 * tick.
 */
package torch.app.core;

import com.torreza.app.ScreenlightActivity;

/**
 * Siren light: red and blue in turn.
 */
public class SirenTimer extends PartyTimer {

    public SirenTimer(ScreenlightActivity activity, long millisInFuture, long interval) {
        super(activity, millisInFuture, interval, new int[]{0xFFFF0000, 0xFF0000FF});
    }
}
