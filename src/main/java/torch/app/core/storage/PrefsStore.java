/*
 * Opens the private preferences file "settings"; every instance reads the same file, so values
 * written through one are seen through another.
 */
package torch.app.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings: speeds, the incoming-call switch and the first-run flags.
 */
public class PrefsStore {

    public final SharedPreferences preferences;

    public PrefsStore(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
