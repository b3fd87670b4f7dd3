package app.serviceaccount;

import android.view.View;

import app.billing.model2.MumbaiBillDetails;
import app.billingdetails.BillDetailsAdapter;
import app.billingdetails.BillItemListener;
import app.billingdetails.BillSummaryAdapter;
import app.model3.ApiResponse;
import app.requests.RequestFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Branches of another version's ActionClickListener2, moved out of ActionClickListener2 unchanged:
 * no caller passes actions 2, 3 or 4, and the classes they cast to (app.billingdetails.BillDetailsAdapter,
 * BillItemListener, BillSummaryAdapter, app.requests.RequestFragment) exist nowhere in this app.
 */
public final class OtherVersionActionClickListener2 implements View.OnClickListener {
    public final Object target;
    public final Object payload;
    public final int action;

    /**
     * action selects the branch in onClick. Any other value makes a click do nothing.
     */
    public OtherVersionActionClickListener2(Object target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // Each branch casts target and payload to its own types, so a mismatched pair throws
        // ClassCastException on click.
        switch (action) {
            case 2: {
                MumbaiBillDetails billDetails = (MumbaiBillDetails) target;
                BillDetailsAdapter adapter = (BillDetailsAdapter) payload;
                int viewType = BillDetailsAdapter.BillViewHolder.VIEW_TYPE;
                // A null adapter throws here, but a null billDetails is ignored and nothing is
                // selected.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                if (billDetails != null) {
                    adapter.listener.onBillSelected(billDetails);
                }
                break;
            }

            case 3: {
                BillItemListener listener = (BillItemListener) target;
                BillSummaryAdapter.SectionHolder.Entry data = (BillSummaryAdapter.SectionHolder.Entry) payload;
                // data is checked before listener, so a null payload throws even when there is no
                // listener.
                Intrinsics.checkNotNullParameter(data, "$data");
                if (listener != null) {
                    listener.onItemSelected(data.item);
                }
                break;
            }

            case 4: {
                RequestFragment fragment = (RequestFragment) target;
                ApiResponse apiResponse = (ApiResponse) payload;
                RequestFragment.Companion companion = RequestFragment.Companion;
                // Only fragment is checked. A null apiResponse throws NullPointerException when
                // its requestTag is read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This retries using the tag of the failed response.
                fragment.retryRequest(apiResponse.requestTag);
                break;
            }

        }
    }
}
