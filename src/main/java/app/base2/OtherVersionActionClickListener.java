/*
 * Runs one of three click behaviours, chosen by the type code given at construction. The three
 * Object fields are cast to whatever that branch expects. Type 10 toggles an option row and
 * reports its option. Type 11 opens the ENROLL_AUTO_PAY module, passing the first saved payment
 * method when there is one. Type 13 hands a new user name to the profile fragment, restarts at the
 * login screen and shows a feedback dialog. Any other type falls through the switch and does
 * nothing. A wrong object for a branch surfaces as a ClassCastException on click, not at
 * construction.
 */
package app.base2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.dranedex.DraneDexViewHolder;
import app.util2.ModuleNavigator;
import app.billing4.CardPaymentInfo;
import dashboard.DashboardAdapterDelegate;
import app.dranedex.OptionClickListener;
import app.dranedex.OptionItem2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.login.view.LoginActivity;
import app.profile3.MyProfileFragment;
import app.maintenance.UserProfile;
import app.util2.AppUtils;
import app.util2.CommonHelper;

/**
 * Branches of another version's ActionClickListener, moved out of ActionClickListener unchanged:
 * nothing calls types 10 and 11; DraneDexViewHolder, OptionClickListener and OptionItem2 (another
 * version's option list row, its click listener and its option) and DashboardAdapterDelegate (its
 * dashboard auto-pay card) exist nowhere in this app. Type 13 likewise: no caller passes it, and
 * this version's MyProfileFragment has no loadingDialog.
 */
public final class OtherVersionActionClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch. Only 10, 11 and 13 do anything.
     */
    public final int type;
    public final Object target;
    public final Object item;
    public final Object host;

    /**
     * Stores the arguments without checks. Their meaning depends on type: for 11, target is the
     * listener, item the module data and host the module.
     */
    public OtherVersionActionClickListener(Object target, Object item, Object host, int type) {
        this.type = type;
        this.target = target;
        this.item = item;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 10: {
                DraneDexViewHolder viewHolder2 = (DraneDexViewHolder) target;
                OptionClickListener listener3 = (OptionClickListener) item;
                OptionItem2 optionItem = (OptionItem2) host;

                // The row flips on every click. The title copies the row's new state rather than
                // flipping itself, so the two end up matching even if they differed before.
                viewHolder2.itemView.setSelected(!viewHolder2.itemView.isSelected());
                if (viewHolder2.title != null) {
                    viewHolder2.title.setSelected(viewHolder2.itemView.isSelected());
                }

                // A null listener only skips the report. The toggle above has already happened.
                if (listener3 != null) {
                    listener3.onItemClick(optionItem);
                }
                break;
            }
            case 11: {
                DashboardAdapterDelegate.DashboardActionListener listener = (DashboardAdapterDelegate.DashboardActionListener) target;
                DashboardAdapterDelegate.DashboardModule.ModuleData data = (DashboardAdapterDelegate.DashboardModule.ModuleData) item;
                DashboardAdapterDelegate.DashboardModule dashboardModule = (DashboardAdapterDelegate.DashboardModule) host;
                // The listener is told before navigation in both branches. A null listener does
                // not stop the navigation.
                if (listener != null) {
                    listener.onAutoPayEnrollClick();
                }
                // A null or empty list opens the module with no bundle. The data object itself
                // must be non-null, since its fields are read here.
                if (data.autoPayData == null || data.autoPayData.isEmpty()) {
                    ModuleNavigator.INSTANCE.openModule(data.context, "ENROLL_AUTO_PAY", null);
                } else {
                    ModuleNavigator navigator = ModuleNavigator.INSTANCE;
                    Context context1 = data.context;
                    ArrayList<CardPaymentInfo> array = data.autoPayData;

                    Bundle bundle = new Bundle();
                    // Only the first saved method is passed on. Its card number goes under two
                    // keys, this one and EXTRA_PAYMENT_CARD_NUMBER.
                    bundle.putString("payment method method", array.get(0).cardNumber);
                    // areEqual compares null-safely, so "CD" gives CARD and any other id,
                    // including null, gives BANK.
                    if (Intrinsics.areEqual(array.get(0).paymentTypeId, "CD")) {
                        bundle.putString("payment method type", "CARD");
                    } else {
                        bundle.putString("payment method type", "BANK");
                    }
                    bundle.putString("payment method date", array.get(0).recPaymentDate);
                    bundle.putString("EXTRA_PAYMENT_CARD_TYPE", array.get(0).cardType);
                    bundle.putString("EXTRA_PAYMENT_CARD_NUMBER", array.get(0).cardNumber);
                    navigator.openModule(context1, "ENROLL_AUTO_PAY", bundle);
                }
                break;
            }
            case 13: {
                MyProfileFragment fragment = (MyProfileFragment) target;
                String newUserName = (String) item;
                // The host is cast to FragmentActivity but used only as a Context to build the
                // intent and show the dialog.
                Context activity = (FragmentActivity) host;
                androidx.fragment.app.DialogFragment loadingDialog = fragment.loadingDialog;
                // A missing dialog is simply skipped.
                if (loadingDialog != null) {
                    loadingDialog.e1();
                }
                UserProfile loginData = SharedUser.getLoginData();
                // The old name is read before updateListItem stores the new one, because it is
                // sent with the event below.
                String oldUserName = AppUtils.trimToEmpty(loginData != null ? loginData.userName : null);
                fragment.updateListItem(newUserName, 0, "");
                Intent mainIntent = new Intent(activity, LoginActivity.class);
                // Same new-task, clear-task flags as above, so the app returns to login in a fresh
                // task.
                mainIntent.addFlags(268468224);
                // Login is started before the feedback dialog is shown, and both use the same
                // activity context.
                activity.startActivity(mainIntent);
                // The dialog gets the old name read before the update, not the new one.
                CommonHelper.helper.showFeedBackDialog(activity, 3, oldUserName);
                break;
            }
        }
    }
}
