/*
 * Routes a click on the billing history screen to one of three actions picked by the int given at
 * construction: 0 raises a "Pay_Bill" event through the fragment's communication listener, 1 opens
 * the history filter dialog seeded with the fragment's current filter as JSON, and any other value
 * calls onNavigationClick(false). The dialog's choice comes back through FilterDialogListener,
 * which writes dates and filter into the same fragment this listener holds.
 */
package app.billing6;

import history.BillingHistoryListFragment;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.pelnelio.scm.module.billing.view.billinghistory.BillingHistoryFilterDialog;

import app.base2.BasePickerFragment;
import app.callbacks2.EventListener;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick; only 0 and 1 have their own cases, every other value
     * navigates.
     */
    public final int $action;

    public final BillingHistoryListFragment this$0;

    public ActionClickListener(BillingHistoryListFragment historyFragment, int i) {
        this.$action = i;
        this.this$0 = historyFragment;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch ($action) {
            case 0: {
                final BasePickerFragment this$0 = this.this$0;
                EventListener eventListener = this$0.getCommListener();
                // With no communication listener set, this click has no effect.
                if (eventListener != null) {
                    eventListener.onEvent("Pay_Bill", null);
                }
                break;
            }
            case 1: {
                final BillingHistoryListFragment this$02 = this.this$0;
                FragmentManager childFragmentManager = this$02.getChildFragmentManager();
                BillingHistoryFilterDialog.FilterData data = this$02.filterData;
                Bundle bundle = new Bundle();
                // With no saved filter the bundle stays empty, so the dialog receives no
                // SELECTED_FILTER_DATA_KEY entry at all.
                if (data != null) {
                    String json;
                    try {
                        json = new Gson().toJson(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A serialization failure still puts the key in the bundle, with an empty
                        // string as its value.
                        json = "";
                    }
                    bundle.putString("SELECTED_FILTER_DATA_KEY", json);
                }
                // Passing the same fragment lets the dialog's result update its dates and reload
                // the list.
                FilterDialogListener filterDialogListener = new FilterDialogListener(this$02);
                BillingHistoryFilterDialog dialog = new BillingHistoryFilterDialog();
                dialog.setArguments(bundle);
                dialog.setListener(filterDialogListener);
                dialog.show(childFragmentManager, "BillingHistoryFilterDialog");
                break;
            }
            default: {
                final BillingHistoryListFragment this$03 = this.this$0;
                this$03.onNavigationClick(false);
            }
        }
    }
}
