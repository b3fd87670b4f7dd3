/*
 * Observer for LevelPayFragment whose caseId picks how each emitted value is handled. Case 0 takes
 * a String amount, stores it on the fragment and shows it after a currency symbol in the level-pay
 * amount view. Any other case takes a LabelValue and shows its text in an alert whose button uses
 * LevelPayClickListener with case 1. Both paths dismiss the fragment's shared dialog first.
 */
package app.billing5;

import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentActivity;

import app.billing4.LabelValue;

import app.currency.CurrencySymbols;

import app.metrics.codec.UiHelpers;


import app.util2.ScmAlertDialog;

import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class PayAmountObserver implements androidx.lifecycle.Observer {
    public final int caseId;
    public final LevelPayFragment fragment;

    public PayAmountObserver(LevelPayFragment levelPayFragment, int i) {
        this.caseId = i;
        this.fragment = levelPayFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int id = this.caseId;
        LevelPayFragment levelPayFragment = this.fragment;
        switch (id) {
            case 0:
                // The cast assumes the observed stream emits Strings for case 0; any other type
                // throws ClassCastException.
                String amount = (String) obj;
                LevelPayFragment.Companion companion = LevelPayFragment.Companion;
                Intrinsics.checkNotNullParameter(levelPayFragment, "this$0");
                levelPayFragment.dismissSharedDialog();
                levelPayFragment.amount = amount;
                SCMTextView sCMTextView = (SCMTextView) levelPayFragment.findCachedView(R.id.tvLevelPayAmount);
                if (sCMTextView != null) {
                    StringBuilder sb2 = new StringBuilder();
                    String currencySymbol = CurrencySymbols.getSymbol();
                    // The fixed literal is the fallback. The configured symbol replaces it only
                    // when it contains that literal, so any other configured symbol is not shown.
                    String symbol = "\u20b9";
                    if (StringsKt.contains(currencySymbol, "\u20b9", false)) {
                        symbol = CurrencySymbols.getSymbol();
                        Intrinsics.checkNotNull(symbol);
                    }
                    // When the view lookup returns null, nothing is displayed, but the amount has
                    // already been stored.
                    UiHelpers.appendToSCMTextView(sb2.append(symbol), levelPayFragment.amount, sCMTextView);
                    return;
                }
                return;
            default:
                LabelValue labelValue = (LabelValue) obj;
                LevelPayFragment.Companion companion2 = LevelPayFragment.Companion;
                Intrinsics.checkNotNullParameter(levelPayFragment, "this$0");
                levelPayFragment.dismissSharedDialog();
                ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
                String str = labelValue.text;
                // A null text fails here with a NullPointerException before any alert is built.
                Intrinsics.checkNotNull(str);
                FragmentActivity requireActivity = levelPayFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                ScmAlertDialog.DialogHelper.showAlert(dialogHelper, str, requireActivity, null, null, new LevelPayClickListener(levelPayFragment, 1), null, null, null, null, 0, 0, 0, 0, 0, 262108);
                return;
        }
    }
}
