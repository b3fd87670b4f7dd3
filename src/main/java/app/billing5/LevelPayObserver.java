/*
 * Applies view-model results to the level-pay screen, with the mode fixed at construction choosing
 * which result type each update carries. Mode 0 takes a ValidationResult and switches the screen
 * between an ineligible error panel and the main level-pay panel, setting the enroll and unenroll
 * buttons, header text, amount background and whether the amount text is editable. Any other mode
 * takes a list of chart configs, stores it on the fragment and opens the compare-difference bottom
 * sheet. Both paths first dismiss the fragment's shared dialog.
 */
package app.billing5;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;

import app.billing4.ChartConfig;
import app.billing4.ValidationResult;
import app.util2.AppUtils;
import app.util2.CommonHelper;
import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public final class LevelPayObserver implements Observer {
    public final int mode;
    public final LevelPayFragment owner;

    public LevelPayObserver(LevelPayFragment levelPayFragment, int mode) {
        this.mode = mode;
        this.owner = levelPayFragment;
    }

    private final void onChanged$lambda$0(LevelPayFragment this$0, ValidationResult validationResult) {
        int backgroundColor;
        int backgroundColor2;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The shared dialog is dismissed before any view changes, for every result including the
        // ineligible one.
        this$0.dismissSharedDialog();
        // Ineligibility is detected by exact, case-sensitive comparison of the result message with
        // the localized not-eligible string, so a message that differs in any character falls
        // through to the eligible branch.
        if (StringsKt.equals(validationResult.message, this$0.getMlString(R.string.ML_Msg_LevelPay_NotEligible), false)) {
            app.drawable.DrawableBuilder builder = new app.drawable.DrawableBuilder();
            // The drawable takes the failure color resolved from the application context and
            // becomes the cancel icon's background.
            builder.getConfig().setShape(1);
            Context context = GlobalAccess.Companion.getAppContext();
            builder.getConfig().setDefaultColor(ContextCompat.getColor(context, R.color.scm_failure_color));
            Drawable build = builder.build();
            ((IconTextView) this$0.findCachedView(R.id.itvCancel)).setBackground(build);
            RelativeLayout relativeLayout = (RelativeLayout) this$0.findCachedView(R.id.rlLevelPayError);
            if (relativeLayout != null) {
                AppUtils.showView(relativeLayout);
            }
            LinearLayout linearLayout = (LinearLayout) this$0.findCachedView(R.id.llLevelPay);
            if (linearLayout != null) {
                AppUtils.setGone(linearLayout);
            }
        } else {
            // Results that are not ineligible swap the panels back, main panel visible and error
            // panel gone, so a later result can undo an earlier not-eligible state.
            LinearLayout linearLayout2 = (LinearLayout) this$0.findCachedView(R.id.llLevelPay);
            if (linearLayout2 != null) {
                AppUtils.showView(linearLayout2);
            }
            RelativeLayout relativeLayout2 = (RelativeLayout) this$0.findCachedView(R.id.rlLevelPayError);
            if (relativeLayout2 != null) {
                AppUtils.setGone(relativeLayout2);
            }
            // A valid result selects state 0: theme background, monthly-equal header, enrolled
            // panel and unenroll button shown, enroll button hidden. The else branch mirrors it as
            // state 1 with the preview header.
            if (validationResult.valid) {
                this$0.selectedId = 0;
                Context context = this$0.getContext();
                if (context != null) {
                    TypedValue typedValue = new TypedValue();
                    context.getTheme().resolveAttribute(R.attr.levelPayBackground, typedValue, true);
                    int type = typedValue.type;
                    // The attribute is used only if it resolves to a color int type; otherwise -1,
                    // which as an Android color int is opaque white, is used.
                    if (type < TypedValue.TYPE_FIRST_COLOR_INT || type > TypedValue.TYPE_LAST_COLOR_INT) {
                        backgroundColor2 = -1;
                    } else {
                        backgroundColor2 = typedValue.data;
                    }
                    LinearLayout linearLayout3 = (LinearLayout) this$0.findCachedView(R.id.llLevelPayAmount);
                    if (linearLayout3 != null) {
                        linearLayout3.setBackgroundColor(backgroundColor2);
                    }
                }
                ((SCMTextView) this$0.findCachedView(R.id.tvLevelPayAmountHeader)).setText(this$0.getMlString(R.string.ML_MONTHLY_EQUAL_PAYMENT));
                LinearLayout linearLayout4 = (LinearLayout) this$0.findCachedView(R.id.llEnrolled);
                if (linearLayout4 != null) {
                    AppUtils.showView(linearLayout4);
                }
                // Views come from the fragment's cache and may be null; each is changed only when
                // present.
                SCMButton sCMButton = (SCMButton) this$0.findCachedView(R.id.btnEnroll);
                if (sCMButton != null) {
                    AppUtils.setGone(sCMButton);
                }
                SCMButton sCMButton2 = (SCMButton) this$0.findCachedView(R.id.btnUnEnroll);
                if (sCMButton2 != null) {
                    AppUtils.showView(sCMButton2);
                }
            } else {
                // Same color lookup as above but from uiOnBoardingColor, again falling back to -1
                // when the attribute is not a color.
                Context context2 = this$0.getContext();
                if (context2 != null) {
                    TypedValue typedValue2 = new TypedValue();
                    context2.getTheme().resolveAttribute(R.attr.uiOnBoardingColor, typedValue2, true);
                    int type2 = typedValue2.type;
                    if (type2 < TypedValue.TYPE_FIRST_COLOR_INT || type2 > TypedValue.TYPE_LAST_COLOR_INT) {
                        backgroundColor = -1;
                    } else {
                        backgroundColor = typedValue2.data;
                    }
                    LinearLayout linearLayout5 = (LinearLayout) this$0.findCachedView(R.id.llLevelPayAmount);
                    if (linearLayout5 != null) {
                        linearLayout5.setBackgroundColor(backgroundColor);
                    }
                }
                this$0.selectedId = 1;
                ((SCMTextView) this$0.findCachedView(R.id.tvLevelPayAmountHeader)).setText(this$0.getMlString(R.string.ML_PREVIEW_MONTHLY_EQUAL));
                LinearLayout linearLayout6 = (LinearLayout) this$0.findCachedView(R.id.llEnrolled);
                if (linearLayout6 != null) {
                    AppUtils.setGone(linearLayout6);
                }
                SCMButton sCMButton3 = (SCMButton) this$0.findCachedView(R.id.btnEnroll);
                if (sCMButton3 != null) {
                    AppUtils.showView(sCMButton3);
                }
                SCMButton sCMButton4 = (SCMButton) this$0.findCachedView(R.id.btnUnEnroll);
                if (sCMButton4 != null) {
                    AppUtils.setGone(sCMButton4);
                }
            }
            // These flag checks run after the branch above and override its enroll-button
            // visibility; e.g. an invalid result with the EditOnly flag off first shows btnEnroll,
            // then hides it here and disables the amount text.
            if (validationResult.valid && CommonHelper.Companion.isFeatureEnabled("Billing.LevelPay.EnrollButton.EditOnly")) {
                SCMButton sCMButton5 = (SCMButton) this$0.findCachedView(R.id.btnEnroll);
                if (sCMButton5 != null) {
                    AppUtils.setGone(sCMButton5);
                }
                TextView amountView = this$0.amountText;
                if (amountView != null) {
                    amountView.setEnabled(true);
                }
            } else if (!validationResult.valid && CommonHelper.Companion.isFeatureEnabled("Billing.LevelPay.EnrollButton.EditOnly")) {
                SCMButton sCMButton6 = (SCMButton) this$0.findCachedView(R.id.btnEnroll);
                if (sCMButton6 != null) {
                    AppUtils.showView(sCMButton6);
                }
                TextView amountView2 = this$0.amountText;
                if (amountView2 != null) {
                    amountView2.setEnabled(true);
                }
            } else {
                // Reached when the EditOnly flag is off, for a valid or invalid result: enroll is
                // hidden and the amount text is not editable.
                SCMButton sCMButton7 = (SCMButton) this$0.findCachedView(R.id.btnEnroll);
                if (sCMButton7 != null) {
                    AppUtils.setGone(sCMButton7);
                }
                TextView amountView3 = this$0.amountText;
                if (amountView3 != null) {
                    amountView3.setEnabled(false);
                }
            }
            // The disenroll flag block runs last, so it decides the final enabled state of
            // amountText; e.g. a valid result with the enroll flag on but the disenroll flag off
            // enables the text above and disables it here.
            if (validationResult.valid && CommonHelper.Companion.isFeatureEnabled("Billing.LevelPay.DisEnrollButton.EditOnly")) {
                SCMButton sCMButton8 = (SCMButton) this$0.findCachedView(R.id.btnUnEnroll);
                if (sCMButton8 != null) {
                    AppUtils.showView(sCMButton8);
                }
                TextView amountView4 = this$0.amountText;
                if (amountView4 != null) {
                    amountView4.setEnabled(true);
                }
            } else if (!validationResult.valid && CommonHelper.Companion.isFeatureEnabled("Billing.LevelPay.DisEnrollButton.EditOnly")) {
                SCMButton sCMButton9 = (SCMButton) this$0.findCachedView(R.id.btnUnEnroll);
                if (sCMButton9 != null) {
                    AppUtils.setGone(sCMButton9);
                }
                TextView amountView5 = this$0.amountText;
                if (amountView5 != null) {
                    amountView5.setEnabled(true);
                }
            } else {
                // With the disenroll flag off, unenroll is hidden even for a valid result,
                // overriding the showView above.
                SCMButton sCMButton10 = (SCMButton) this$0.findCachedView(R.id.btnUnEnroll);
                if (sCMButton10 != null) {
                    AppUtils.setGone(sCMButton10);
                }
                TextView amountView6 = this$0.amountText;
                if (amountView6 != null) {
                    amountView6.setEnabled(false);
                }
            }
        }
        // The level-pay card is shown at the end of every update, eligible or not.
        CardView cardView = (CardView) this$0.findCachedView(R.id.cvLevelPay);
        if (cardView != null) {
            AppUtils.showView(cardView);
        }
    }

    private final void onChanged$lambda$1(LevelPayFragment this$0, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismissSharedDialog();
        // items is replaced before the sheet is built, so the new sheet receives this update's
        // list.
        this$0.items = arrayList;
        Activity activity = this$0.getActivity();
        View findViewById = activity != null ? activity.findViewById(R.id.cvLevelPayBottomSheet) : null;
        // As in the click listener, the sheet is rebuilt only when the container view and a
        // context are available; otherwise any earlier dialogHelper is shown instead. amount must
        // be non-null or checkNotNull throws.
        if (findViewById != null) {
            Context context = this$0.getContext();
            if (context != null) {
                ArrayList<ChartConfig> arrayList2 = this$0.items;
                String str = this$0.amount;
                Intrinsics.checkNotNull(str);
                this$0.dialogHelper = new LevelPayBottomSheet(context, findViewById, arrayList2, "COMPARE_DIFFERENCE", str);
            }
        }
        LevelPayBottomSheet levelPayBottomSheet = this$0.dialogHelper;
        if (levelPayBottomSheet != null) {
            levelPayBottomSheet.show(this$0, this$0, this$0);
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast follows the mode: mode 0 must be fed ValidationResult values and any other mode
        // an ArrayList, or the cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                onChanged$lambda$0(this.owner, (ValidationResult) obj);
                return;
            default:
                onChanged$lambda$1(this.owner, (ArrayList) obj);
                return;
        }
    }
}
