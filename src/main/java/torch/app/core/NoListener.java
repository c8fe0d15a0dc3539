/*
 * Click handler that only dismisses the dialog it is set on; the which argument is ignored, so any
 * button it is bound to acts the same.
 */
package torch.app.core;

import android.content.DialogInterface;

import com.torreza.app.MainActivity;

/**
 * Exit dialog's no button: closes the dialog and stays.
 */
public class NoListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;

    public NoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
