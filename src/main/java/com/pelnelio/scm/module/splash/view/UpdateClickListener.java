package com.pelnelio.scm.module.splash.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * The Update button of the forced-update dialog: opens the app's store page (the web page when no
 * store app is present). The dialog stays, so the splash does not continue.
 */
public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public UpdateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The listing is looked up by this app's own package name, so it follows whatever package
        // the build installs as.
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
