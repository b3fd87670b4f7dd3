package app.evcharging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.galnotec.usage.view.UsageHistoryDetailActivity;
import com.pelnelio.tatapower.R;
import app.booking.ui.CancellationPolicyBinding;
import app.profile.ProfileUtils;
import app.payment2.WalletBalance;
import app.payment2.TransactionDetailsData;
import app.wallet.AddMoneyFragment;
import app.wallet.PaymentMethodsFragment;
import app.wallet.PaymentMethodFragment;
import app.wallet.PendingPaymentsFragment;
import app.station.details.FilterSheetBinding;
import app.station.details.FilterBinding;
import app.util2.ModuleNavigator;
import app.util2.NumberFormatUtil;
import app.util2.ThemeUtils;
import app.util2.CommonHelper;
import transaction.ErrorFragment;
import schedule2.AddScheduleFragment;
import schedule2.ScheduleEditFragment;
import app.usage.adapter.UsageHistoryDelegate;
import app.usage.adapter.OptionItemAdapter;
import app.usage.adapter.UsageListener;
import app.charging.NegativeBalance;
import app.charging.ChargingSession;
import app.usage3.UsageHistoryFragment;
import app.usage3.EvUsageOverviewFragment;
import app.usage3.SingleItemSelectListener;
import decoration.DividerDecoration;
import app.popup.MenuItem2;
import app.popup.HelpMenuPopup;
import app.booking4.DialogDismissListener;
import ev.home.adapter.BannerAdapter;
import ev.home.adapter.HomeWalletAdapterDelegate;
import app.images.ImagesDataItem;
import app.model3.ApiResponse;
import wallet.payment.adapter.TransactionHistoryAdapterDelegate;
import app.location.adapters.PreferredLocationDetailAdapterDelegate;
import app.location.SavedPlace;
import app.location3.PreferredLocationDialog;
import app.location3.PreferredLocationDetailFragment;
import app.rfid3.RfidCardListFragment;
import app.billing5.DirectDebitFragment;
import app.billing5.BillingHistoryFragment;
import app.billing5.LevelPayFragment;
import app.billing5.PreLoginPayBillFragment;
import app.clicks3.AutoPayListFragment;
import app.wallet4.EvHomeFragment;
import app.notifications.NotificationsFragment;
import app.notification.Notification;
import java.util.ArrayList;

/**
 * Branches of SwitchingClickListener (kinds 8 and 22) from another version of the app: no caller of
 * this version passes these kinds (8's only caller is the left-out OtherVersionFragmentObserver), and
 * transaction.ErrorFragment, FilterSheetBinding.filterBinding and EvUsageOverviewFragment.getDefaultOption
 * exist nowhere in this tree. Kept verbatim; left out of the build.
 */
public final class OtherVersionSwitchingClickListener {
    /**
     * kind picks the branch of onClick. For 8, target and payload must be an ErrorFragment and an
     * ApiResponse; for 22, a FilterSheetBinding and an EvUsageOverviewFragment.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public OtherVersionSwitchingClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Other kinds do nothing. If target or payload does not match kind, the casts throw
     * ClassCastException.
     */
    public final void onClick(View view) {
        int kind = this.kind;
        Object none = null;
        switch (kind) {
            case 8:
                {
                    ErrorFragment host = (ErrorFragment) target;
                    ApiResponse payload = (ApiResponse) this.payload;
                    int code = ErrorFragment.CODE;
                    // Only this action triggers the check. Any other action, including a null one,
                    // does nothing, because equals on null gives false.
                    if ("CHECK_PAYTM_TRANSACTION_STATUS".equals(payload.action)) {
                        host.checkPaytmStatus();
                    }
                    return;
                }
            case 22:
                {
                    FilterSheetBinding host = (FilterSheetBinding) target;
                    EvUsageOverviewFragment payload = (EvUsageOverviewFragment) this.payload;
                    EvUsageOverviewFragment.Companion companion = EvUsageOverviewFragment.Companion;
                    // Clearing the current filter happens before the new sheet is built, so the
                    // sheet opens from an unfiltered state.
                    host.filterBinding.applyFilter(null, false);
                    View sheetView = payload.getLayoutInflater().inflate(R.layout.em_usage_filter_bottomsheet_new, null);
                    FragmentActivity activity = payload.requireActivity();
                    BottomSheetDialog sheet = new BottomSheetDialog(activity);
                    // getWindow can return null, and then the background is left unchanged.
                    Window window = sheet.getWindow();
                    if (window != null) {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    sheet.setContentView(sheetView);
                    // Back press cannot dismiss the sheet, but a touch outside it can.
                    sheet.setCancelable(false);
                    sheet.setCanceledOnTouchOutside(true);
                    // The holder is created empty and shared with the reset listener and the
                    // select listener before the adapter exists; it is filled in further down.
                    kotlin.jvm.internal.Ref.ObjectRef adapterRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    java.util.ArrayList<OptionItem> list = new java.util.ArrayList<>();
                    // The selection list starts with the default option, and the apply, reset and
                    // select handlers all share this same list.
                    list.add(payload.getDefaultOption());
                    // Each lookup returns null if the inflated layout lacks that id, so every use
                    // below is guarded.
                    CardView styledCard = (CardView) sheet.findViewById(R.id.cvFilterBottomSheet);
                    if (styledCard != null) {
                        payload.styleCardView(styledCard);
                    }
                    TextView cancelView = (TextView) sheet.findViewById(R.id.tvCancel);
                    TextView resetView = (TextView) sheet.findViewById(R.id.tvReset);
                    RecyclerView optionsList = (RecyclerView) sheet.findViewById(R.id.rcvOptions);
                    View applyButton = (SCMButton) sheet.findViewById(R.id.btnApplyFilters);
                    if (cancelView != null) {
                        ProfileUtils.setTextColorFromHex(ThemeUtils.instance, cancelView);
                    }
                    if (resetView != null) {
                        ProfileUtils.setTextColorFromHex(ThemeUtils.instance, resetView);
                    }
                    if (applyButton != null) {
                        // Apply gets the shared selection list and the sheet itself.
                        applyButton.setOnClickListener(new app.base2.ActionClickListener(payload, list, sheet, 7));
                    }
                    if (cancelView != null) {
                        cancelView.setOnClickListener(new DialogDismissListener(sheet, 11));
                    }
                    if (resetView != null) {
                        // Reset receives adapterRef while it is still empty. It can only reach the
                        // adapter when clicked, after the holder is filled below.
                        resetView.setOnClickListener(new app.paperless.ActionClickListener(payload, list, adapterRef, 4));
                    }
                    LinearLayoutManager manager = new LinearLayoutManager(payload.getContext());
                    if (optionsList != null) {
                        optionsList.setLayoutManager(manager);
                    }
                    // The select listener also shares the list and the still-empty holder.
                    SingleItemSelectListener selectListener = new SingleItemSelectListener(list, adapterRef);
                    // These are the rows shown. list holds only the current selection, so the
                    // adapter is given both.
                    java.util.ArrayList<OptionItem> list1 = payload.buildUnitOptions();
                    // The adapter is stored in the shared holder before it is attached, so the
                    // listeners created above can reach it.
                    adapterRef.element = new OptionItemAdapter(list1, list, selectListener);
                    if (optionsList != null) {
                        Context context = optionsList.getContext();
                        optionsList.addItemDecoration(new DividerDecoration(context, 0, false, false, 0.0F, 0.0F, 126));
                    }
                    if (optionsList != null) {
                        // The holder is untyped, so the adapter is cast back on the way out.
                        optionsList.setAdapter((RecyclerView.Adapter) adapterRef.element);
                    }
                    sheet.show();
                    return;
                }
        }
    }
}
