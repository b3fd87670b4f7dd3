/*
 * Handles both actions of SavingsTipDetailFragment in one listener, chosen by kind. Kind 0 shares
 * the tip's title and description as plain text through an ACTION_SEND intent. Any other kind
 * reports the deletion to the launching activity and closes it.
 */
package app.demandresponse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.billing.model.PromotionItem;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOrDeleteClickListener implements View.OnClickListener {
    public final SavingsTipDetailFragment owner;
    /**
     * 0 selects sharing; every other value falls into the default branch, which deletes.
     */
    public final int kind;

    public ShareOrDeleteClickListener(SavingsTipDetailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            default:
            {
                Fragment fragment = owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent();
                // The result is set before finish so the launching activity receives RESULT_OK
                // with Deleted set to true; when getActivity is null, neither step runs.
                intent.putExtra("Deleted", true);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK, intent);
                }
                Activity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                    return;
                }
                return;
            }
            case 0:
            {
                SavingsTipDetailFragment savingsTipDetailFragment = owner;
                Intrinsics.checkNotNullParameter(savingsTipDetailFragment, "this$0");
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                StringBuilder sb = new StringBuilder();
                PromotionItem promotionItem = savingsTipDetailFragment.tipData;
                // The text is title, then ": ", then description; when tipData is null,
                // StringBuilder appends the word null for each part, giving "null: null".
                StringBuilder append = sb.append(promotionItem != null ? promotionItem.title : null).append(": ");
                PromotionItem promotionItem2 = savingsTipDetailFragment.tipData;
                intent2.putExtra("android.intent.extra.TEXT", append.append(promotionItem2 != null ? promotionItem2.description : null).toString());
                intent2.setType("text/plain");
                savingsTipDetailFragment.startActivity(intent2);
                return;
            }
        }
    }
}
