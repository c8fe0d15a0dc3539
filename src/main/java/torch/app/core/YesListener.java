/*
 * Click handler that finishes the held activity whatever button index it gets; finish ends that
 * activity only.
 */
package torch.app.core;

import android.content.DialogInterface;

import com.torreza.app.MainActivity;

/**
 * Exit dialog's Yes button: closes the app.
 */
public class YesListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public YesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
