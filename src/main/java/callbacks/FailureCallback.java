package callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure of a task. Kind 13: the chat's dynamic link could not be resolved; the loading dialog
 * goes and the link is opened as a plain link, as the chat opens its other web links.
 */
public final class FailureCallback implements OnFailureListener {
    public final Object payload;
    public final Object target;
    public final int kind;

    public FailureCallback(Object payload, Object target, int kind) {
        this.payload = payload;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        // Other kinds do nothing on failure.
        if (kind == 13) {
            Dialog dialog = app.util3.AppUtils.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The shared reference is cleared even when the dialog was not showing, so the next
            // progress dialog starts fresh. target must be an Activity and payload the Intent that
            // opens the plain link.
            app.util3.AppUtils.progressDialog = null;
            ((Activity) target).startActivity((Intent) payload);
        }
    }
}
