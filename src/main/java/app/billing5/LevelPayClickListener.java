/*
 * Routes clicks on the level-pay screen to one of two actions on the owning fragment, picked by
 * the mode fixed at construction. Mode 0 rebuilds and shows the confirm-enrollment bottom sheet;
 * every other mode hides the loader and asks the view model to enroll.
 */
package app.billing5;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.billing4.ChartConfig;
import billing2.LevelPayViewModel;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class LevelPayClickListener implements View.OnClickListener {
    public final int mode;
    public final LevelPayFragment owner;

    public LevelPayClickListener(LevelPayFragment levelPayFragment, int mode) {
        this.mode = mode;
        this.owner = levelPayFragment;
    }

    private final void onClick$lambda$0(LevelPayFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Activity activity = this$0.getActivity();
        View findViewById = activity != null ? activity.findViewById(R.id.cvLevelPayBottomSheet) : null;
        if (findViewById != null) {
            Context context = this$0.getContext();
            if (context != null) {
                ArrayList<ChartConfig> arrayList = this$0.items;
                String str = this$0.amount;
                Intrinsics.checkNotNull(str);
                // The sheet is replaced only when the activity holds the bottom-sheet container
                // and the fragment has a context; otherwise any dialogHelper built earlier is
                // shown below instead. amount must be set beforehand or checkNotNull throws.
                this$0.dialogHelper = new LevelPayBottomSheet(context, findViewById, arrayList, "CONFIRM_LEVEL_PAY_ENROLLMENT", str);
            }
        }
        LevelPayBottomSheet levelPayBottomSheet = this$0.dialogHelper;
        if (levelPayBottomSheet != null) {
            levelPayBottomSheet.show(this$0, this$0, this$0);
        }
    }

    private final void onClick$lambda$1(LevelPayFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.hideLoader();
        LevelPayViewModel levelPayViewModel = this$0.viewModel;
        if (levelPayViewModel != null) {
            levelPayViewModel.enrollLevelPay();
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                onClick$lambda$0(this.owner, view);
                return;
            // Any mode other than 0, not just 1, takes the enroll path.
            default:
                onClick$lambda$1(this.owner, view);
                return;
        }
    }
}
