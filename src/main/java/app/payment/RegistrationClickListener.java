/*
 * Handles clicks for a RegistrationStep1Fragment, picking the action from the int given at
 * construction. 0 fires the REG_STEP_TWO event on the fragment's registrationListener, 1 finishes
 * the host activity, and any other value opens a help popup anchored to the clicked view.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.callbacks2.EventListener;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;

import com.pelnelio.tatapower.R;

import java.util.ArrayList;


public final class RegistrationClickListener implements View.OnClickListener {
    public final RegistrationStep1Fragment fragment;
    public final int type;

    public RegistrationClickListener(RegistrationStep1Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        if (i == 0) {
            RegistrationStep1Fragment fragment = this.fragment;
            RegistrationStep1Fragment.Companion companion = RegistrationStep1Fragment.Companion2;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            EventListener eventListener = fragment.registrationListener;
            // With no listener set, the click does nothing.
            if (eventListener != null) {
                eventListener.onEvent("REG_STEP_TWO", null);
            }
        } else if (i != 1) {
            RegistrationStep1Fragment fragment2 = this.fragment;
            RegistrationStep1Fragment.Companion companion2 = RegistrationStep1Fragment.Companion2;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            Intrinsics.checkNotNullExpressionValue(view, "it");
            // FAQ is always listed, and the bill sample and video tutorial entries are added only
            // when fields keyed "61" and "60" exist, so the popup holds one to three items. For
            // example, with only "60" present the list is FAQ then VIDEO_TUTORIAL.
            ArrayList<MenuItem2> items = new ArrayList<>();
            String mlString = fragment2.getMlString(R.string.ML_SideMenu_FAQ);
            String string = fragment2.getString(R.string.scm_registration_help_faq);
            items.add(new MenuItem2("FAQ", mlString, string, 8));
            if (fragment2.findFieldByKey("61", true) != null) {
                String mlString2 = fragment2.getMlString(R.string.ML_Bill_Sample);
                String string2 = fragment2.getString(R.string.scm_currency);
                items.add(new MenuItem2("BILL_SAMPLE", mlString2, string2, 8));
            }
            if (fragment2.findFieldByKey("60", true) != null) {
                String mlString3 = fragment2.getMlString(R.string.ML_Video_Tutorial);
                String string3 = fragment2.getString(R.string.scm_registration_help_video);
                items.add(new MenuItem2("VIDEO_TUTORIAL", mlString3, string3, 8));
            }
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // The popup is built from the clicked view's context and anchored to that view; its
            // listener is a HelpMenuListener over the same fragment, and it opens with end
            // gravity.
            HelpMenuPopup helpMenuPopup = new HelpMenuPopup(context, view);
            helpMenuPopup.setItems(items);
            helpMenuPopup.listener = new HelpMenuListener(fragment2);
            helpMenuPopup.show(Gravity.END);
        } else {
            Fragment fragment3 = this.fragment;
            RegistrationStep1Fragment.Companion companion3 = RegistrationStep1Fragment.Companion2;
            Intrinsics.checkNotNullParameter(fragment3, "this$0");
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            fragment3.requireActivity().finish();
        }
    }
}
