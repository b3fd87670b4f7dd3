package app.dialogs;

import android.view.View;

import app.billing.model.PromotionItem;
import app.demandresponse.AnnualGoalFragment;

/**
 * Confirm button of a dialog; kind selects what target and item are and what confirming does.
 * 7: AnnualGoalFragment removes the saving tip item from the goal (the request its retry,
 * handleRequestResult("AddDeleteSavingTips"), sends again).
 */
public final class DialogClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public DialogClickDispatcher(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7: {
                AnnualGoalFragment fragment = (AnnualGoalFragment) target;
                PromotionItem tip = (PromotionItem) item;
                fragment.selectedTip = tip;
                fragment.showLoader();
                fragment.viewModel.deleteSavingTip(tip.promotionId == null ? "0" : tip.promotionId);
                return;
            }
            default:
                return;
        }
    }
}
