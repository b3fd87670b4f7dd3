/*
 * Handles a choice in the vehicle detail screen's menu popup. When the selected item's id is
 * REMOVE_VEHICLE, it builds a confirmation dialog naming the vehicle and shows it on the
 * fragment's activity. Every other item is ignored.
 */
package app.electric_vehicle.charging;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.clicks2.ClickDispatcher;
import app.metrics.codec.ResourceUtils;
import app.metrics.codec.UiHelpers;
import app.popup.HelpMenuPopup;
import app.popup.MenuItem2;
import app.util2.ScmAlertDialog;

import com.pelnelio.tatapower.R;

public final class RemoveVehicleListener implements HelpMenuPopup.MenuItemCallback {
    public final String evName;
    public final ElectricVehicleDetailFragment fragment;

    public RemoveVehicleListener(ElectricVehicleDetailFragment fragment, String evName) {
        this.fragment = fragment;
        this.evName = evName;
    }

    @Override
    public final void onItemSelected(MenuItem2 item) {
        if ("REMOVE_VEHICLE".equals(item.id)) {
            // The <EV_name> placeholder in the localized message is replaced case-sensitively with
            // evName, so a message without the placeholder is shown unchanged.
            String message = kotlin.text.StringsKt.replace(fragment.getMlString(R.string.ML_Remove_Vehicle), "<EV_name>", evName, false);
            ScmAlertDialog.DialogHelper dialogHelper = ScmAlertDialog.helper;
            FragmentActivity activity = fragment.requireActivity();
            // The title and confirm label are upper-cased in the default locale, while the cancel
            // label keeps its localized case.
            String title = UiHelpers.toUpperLocale("getDefault()", fragment.getMlString(R.string.ML_Confirm_Remove), "this as java.lang.String).toUpperCase(locale)");
            String positive = UiHelpers.toUpperLocale("getDefault()", fragment.getMlString(R.string.ML_Confirm), "this as java.lang.String).toUpperCase(locale)");
            String mlString = fragment.getMlString(R.string.ML_OTP_Btn_Cancel);
            ElectricVehicleDetailFragment electricVehicleDetailFragment = fragment;
            // The confirm button's click is routed through a ClickDispatcher bound to the detail
            // fragment.
            ClickDispatcher clickDispatcher = new ClickDispatcher(electricVehicleDetailFragment, 20);
            // The themed cross color and the secondary text colors are resolved now, on the
            // fragment's current context, before the dialog is built.
            int themeColorAttr = ResourceUtils.getThemeColorAttr(R.color.cross_color);
            Context requireContext = fragment.requireContext();
            // All three secondary colors resolve the same attribute, so the order in which they
            // are passed below makes no difference.
            int resolveColorAttr = ResourceUtils.resolveColorAttr(requireContext, R.attr.scmTextColorSecondary);
            Context requireContext2 = fragment.requireContext();
            int resolveColorAttr2 = ResourceUtils.resolveColorAttr(requireContext2, R.attr.scmTextColorSecondary);
            Context requireContext3 = fragment.requireContext();
            int resolveColorAttr3 = ResourceUtils.resolveColorAttr(requireContext3, R.attr.scmTextColorSecondary);
            ScmAlertDialog.DialogHelper.show$default(dialogHelper, message, activity, title, positive, clickDispatcher, null, null, mlString, null, themeColorAttr, resolveColorAttr, resolveColorAttr3, resolveColorAttr2, 16, 7880);
        }
    }
}
