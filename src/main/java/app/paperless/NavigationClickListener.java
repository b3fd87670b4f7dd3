/*
 * Click handler for the owning preference fragment: mode 0 runs the fragment's action button
 * handler, and every other mode performs a back press on the hosting activity.
 */
package app.paperless;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.base2.BasePickerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final WhatsAppPreferenceFragment owner;

    public NavigationClickListener(WhatsAppPreferenceFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BasePickerFragment basePickerFragment = this.owner;
                WhatsAppPreferenceFragment.Companion companion = WhatsAppPreferenceFragment.COMPANION;
                Intrinsics.checkNotNullParameter(basePickerFragment, "this$0");
                // Called through the BasePickerFragment type, so any override in the owning
                // fragment is the one that runs.
                basePickerFragment.onActionButtonClick();
                return;
            default:
                Fragment fragment = this.owner;
                WhatsAppPreferenceFragment.Companion companion2 = WhatsAppPreferenceFragment.COMPANION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Before the fragment is attached, or after it is detached, getActivity returns
                // null and the click does nothing.
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
        }
    }
}
