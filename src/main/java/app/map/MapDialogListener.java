package app.map;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Positive button of the "update Google Play services" dialog: opens the store page of Play
 * services so the user can update them (status 2 means an update is required).
 */
public final class MapDialogListener implements View.OnClickListener {
    private final Context context;
    private final int status;

    public MapDialogListener(Context context, int status) {
        this.context = context;
        this.status = status;
    }

    @Override
    public void onClick(View view) {
        // Only a user-resolvable status opens the store page. For any other status the click does
        // nothing.
        if (GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE));
            // Required when the context is not an Activity. Starting an activity from such a
            // context without this flag throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
