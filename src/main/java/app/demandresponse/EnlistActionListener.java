/*
 * Handles clicks on enlisted tip rows for an AnnualGoalFragment. A detail click opens
 * EnlistDetailViewActivity for a result. A delete click shows a confirmation alert whose button
 * clicks go to a DialogClickDispatcher holding the fragment and the item.
 */
package app.demandresponse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.billing.model.PromotionItem;
import app.clicks2.EfficiencyEnlistedTipAdapterDelegate;
import app.dialogs.DialogClickDispatcher;
import app.metrics.codec.UiHelpers;
import app.util2.ScmAlertDialog;

import com.pelnelio.scm.module.efficiency.view.EnlistDetailViewActivity;
import com.pelnelio.tatapower.R;

public final class EnlistActionListener implements EfficiencyEnlistedTipAdapterDelegate.EnlistedTipClickListener {
    public final AnnualGoalFragment fragment;

    @Override
    public final void onDetailClick(PromotionItem promotionItem) {
        AnnualGoalFragment annualGoalFragment = fragment;
        Intent intent = new Intent(annualGoalFragment.getActivity(), EnlistDetailViewActivity.class);
        intent.putExtra("data", promotionItem);
        // Started for a result, so the outcome returns to the fragment under REQUEST_ADD_TIP; the
        // item travels as the "data" extra.
        annualGoalFragment.startActivityForResult(intent, annualGoalFragment.REQUEST_ADD_TIP);
    }

    @Override
    public final void onDeleteClick(PromotionItem promotionItem) {
        AnnualGoalFragment annualGoalFragment = fragment;
        ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
        String mlString = annualGoalFragment.getMlString(R.string.ML_YearlyBudget_Span_Msg_ConfirmDel);
        // requireActivity throws if the fragment is not attached, so a delete click then fails
        // before any dialog is shown.
        FragmentActivity requireActivity = annualGoalFragment.requireActivity();
        String mlString2 = annualGoalFragment.getMlString(R.string.ML_Confirm_remove);
        String mlString3 = annualGoalFragment.getMlString(R.string.ML_EFFICIENCY_Yes);
        // The yes label is shown upper-cased on the confirm button.
        String stringInternal = UiHelpers.toUpperLocale("getDefault()", mlString3, "this as java.lang.String).toUpperCase(locale)");
        String mlString4 = annualGoalFragment.getMlString(R.string.ML_Common_Navigation_cancel);
        // Button clicks in the dialog are passed to this dispatcher, together with the fragment
        // and the item to delete.
        DialogClickDispatcher clickDispatcher = new DialogClickDispatcher(annualGoalFragment, promotionItem, 7);
        ScmAlertDialog.DialogHelper.showAlert(dialogHelper, mlString, requireActivity, mlString2, stringInternal, clickDispatcher, null, null, mlString4, null, 0, 0, 0, 0, 0, 261832);
    }

    public EnlistActionListener(AnnualGoalFragment annualGoalFragment) {
        this.fragment = annualGoalFragment;
    }
}
