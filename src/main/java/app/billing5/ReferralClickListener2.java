/*
 * Click handler for the refer-a-friend screen. Kind 0 shares the fragment's referral message as
 * plain text through the system send intent, with "{code}" replaced by the user's referral code.
 * Any other kind builds arguments for a form activity and opens the "DYNAMIC_FORM_CONNECT_ME"
 * module through ModuleNavigator.
 */
package app.billing5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.smart_form.view.GarvaVioActivity;
import com.pelnelio.tatapower.R;

import kotlin.text.StringsKt;

import app.util2.AppUtils;
import app.util2.ModuleNavigator;

import kotlin.jvm.internal.Intrinsics;

import app.maintenance.UserProfile;

public final class ReferralClickListener2 implements View.OnClickListener {
    public final int kind;
    public final ReferFriendFragment owner;

    public ReferralClickListener2(ReferFriendFragment referFriendFragment, int kind) {
        this.kind = kind;
        this.owner = referFriendFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    ReferFriendFragment fragment = this.owner;
                    ReferFriendFragment.Companion companion = ReferFriendFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intent intent = new Intent();
                    // A bare ACTION_SEND with no chooser; if no installed app accepts text/plain,
                    // startActivity throws ActivityNotFoundException.
                    intent.setAction("android.intent.action.SEND");
                    String template = fragment.referralMessage;
                    SharedUser sharedUser = SharedUser.INSTANCE;
                    UserProfile profile = SharedUser.getUserProfile();
                    intent.putExtra("android.intent.extra.TEXT",
                            StringsKt.replace(template, "{code}", AppUtils.orEmpty(profile != null ? profile.referralCode : null), false));
                    intent.setType("text/plain");
                    fragment.startActivity(intent);
                    return;
                }
            default:
                {
                    ReferFriendFragment fragment = this.owner;
                    ReferFriendFragment.Companion referCompanion = ReferFriendFragment.Companion;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    GarvaVioActivity.GarvaVioArgsFactory formCompanion = GarvaVioActivity.Companion;
                    // Only the form title is taken from the fragment, the localized
                    // referral-and-reward string; the other arguments are fixed values.
                    Bundle bundle = GarvaVioActivity.GarvaVioArgsFactory.buildArguments("678", "", false, null, 0, null, 0,
                            fragment.getMlString(R.string.ML_REFERRAL_AND_REWARD), false, null, 1404);
                    ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so the module is opened only from an attached fragment.
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    navigator.openModule(context, "DYNAMIC_FORM_CONNECT_ME", bundle);
                    return;
                }
        }
    }
}
