/*
 * Click listener for the form fragment: mode 0 reloads the template response through the owner,
 * and any other mode acts as a back press on the host activity.
 */
package app.reading;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

public final class FormClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; selects the action taken in onClick.
     */
    public final int mode;
    public final DynamicFormFragment owner;

    public FormClickListener(DynamicFormFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DynamicFormFragment owner = this.owner;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.loadTemplateResponse();
                return;
            }
            default: {
                Fragment fragment = this.owner;
                DynamicFormFragment.Companion companion = DynamicFormFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws if the fragment is no longer attached to an activity.
                fragment.requireActivity().onBackPressed();
                return;
            }
        }
    }
}
