/*
 * Handles the two buttons of the high usage alert dialog, chosen by type. For type 0 each
 * UsageAlertForm in the fragment's alertAdapter validates itself. If one fails, every form
 * switches to its validation display and the form list scrolls to the first failure. If all pass,
 * the settings are serialized to XML and sent to the view model together with the meter type of
 * the fragment's meterData. Any other type dismisses the dialog.
 */
package app.usage6;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.usage2.HigUsageSettings;
import app.usage2.UsageAlertForm;
import app.usage2.UsageFilterState;
import com.pelnelio.tatapower.R;
import kotlin.jvm.internal.Intrinsics;
import usage.viewmodel.UsageViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlertClickListener implements View.OnClickListener {
    // 0: validate and save the alert settings, otherwise close the dialog
    public final int type;
    public final HighUsageAlertDialogFragment fragment;

    public AlertClickListener(HighUsageAlertDialogFragment rv, int type) {
        this.type = type;
        this.fragment = rv;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                UsageFilterState usageFilterState;
                // Without an adapter or its meterDetails list the click does nothing. An empty
                // list counts as all valid and goes straight to the save branch.
                HigUsageSettings higUsageSettings = this.fragment.alertAdapter;
                if (higUsageSettings != null) {
                    ArrayList<UsageAlertForm> arrayList = higUsageSettings.meterDetails;
                    if (arrayList != null) {
                        Iterator<UsageAlertForm> it = arrayList.iterator();
                        boolean z = false;
                        // i2 counts the forms that passed, so when the loop stops on a failure it
                        // holds that form's index. For forms valid, valid, invalid, i2 ends at 2.
                        int i2 = 0;
                        while (true) {
                            if (it.hasNext()) {
                                int i3 = i2 + 1;
                                UsageAlertForm next = it.next();
                                // requireContext throws IllegalStateException once the fragment is
                                // detached, so validation only runs while the dialog is attached.
                                Context requireContext = this.fragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                                if (next.checkPermissions(requireContext)) {
                                    i2 = i3;
                                } else {
                                    z = true;
                                    // Checking stops at the first failing form, so later forms are
                                    // not validated here; all of them are still marked active
                                    // below.
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        if (z) {
                            // Show the validation state on every form and jump to the first invalid one
                            Iterator<UsageAlertForm> it2 = arrayList.iterator();
                            while (it2.hasNext()) {
                                it2.next().setActive(true);
                            }
                            // notifyDataSetChanged rebinds every row so each form shows its new
                            // active state.
                            RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedView(R.id.rcvHighUsageAlert);
                            if (recyclerView != null) {
                                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // The scroll targets rcvDynamicForms, at the index found by the
                            // validation loop.
                            RecyclerView recyclerView2 = (RecyclerView) this.fragment.findCachedView(R.id.rcvDynamicForms);
                            if (recyclerView2 != null) {
                                recyclerView2.scrollToPosition(i2);
                            }
                        } else {
                            HigUsageSettings higUsageSettings2 = this.fragment.alertAdapter;
                            // Saving needs both the adapter and the selected meter data; if either
                            // is missing, the click is ignored.
                            if (higUsageSettings2 != null && (usageFilterState = this.fragment.meterData) != null) {
                                String xml = higUsageSettings2.toXml();
                                this.fragment.hideProgressDialog();
                                UsageViewModel usageViewModel = this.fragment.viewModel;
                                if (usageViewModel != null) {
                                    UsageFilterState usageFilterState2 = this.fragment.meterData;
                                    Intrinsics.checkNotNull(usageFilterState2);
                                    usageViewModel.setHighUsageSetting(usageFilterState2.getMeterType(), xml);
                                } else {
                                    // An unset viewModel raises Kotlin's
                                    // UninitializedPropertyAccessException, so the throw null
                                    // after it is never reached.
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            }
                        }
                    }
                }
                return;
            }
            default: {
                // Every type other than 0 falls through to here and dismisses the dialog.
                androidx.fragment.app.DialogFragment dialog = this.fragment;
                dialog.dismiss();
                return;
            }
        }
    }
}
