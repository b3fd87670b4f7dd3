/*
 * Handles clicks on the fragment's wallet and preset controls, and the constructor's kind selects
 * the action. Kind 0, kind 2 and every kind other than 1 raise the fragment's chip flag and then
 * write a preset into the units or amount field. Kind 1 builds and shows a bottom-sheet dialog
 * that lists the fragment's wallet options with the current wallet preselected. A
 * WalletOptionSelectListener receives the picks and reaches the adapter through a holder that is
 * filled after the handler is built.
 */
package app.feedback2;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.model.InputItem;
import app.base2.DialogDismissClickListener;
import app.profile.ProfileUtils;
import app.ui.dispatch.CancelClickListener;
import app.util2.AppUtils;
import app.util2.ThemeUtils;
import app.wallet2.WalletOptionAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.galnotec.payment_methods.walletChooser.model.WalletOptionItem;
import com.pelnelio.tatapower.R;

import decoration.DividerDecoration;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class WalletClickListener implements View.OnClickListener {
    public final WelteRenFragment owner;
    public final int kind;

    public WalletClickListener(WelteRenFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                WelteRenFragment owner = this.owner;
                // The flag is set even when unitsInput is null, so it can be true while no text
                // was written.
                owner.isUnitsFromChip = true;
                InputItem unitsInput = owner.unitsInput;
                if (unitsInput != null) {
                    unitsInput.setText("5");
                }
                return;
            }
            case 1: {
                WelteRenFragment owner = this.owner;
                WalletOptionItem selectedWallet = owner.selectedWallet;
                // With no selected wallet the click does nothing, because the list needs a wallet
                // to preselect.
                if (selectedWallet != null) {
                    View dialogView = owner.getLayoutInflater()
                            .inflate(R.layout.em_wallet_selection_bottomsheet_dialog, null);
                    FragmentActivity activity = owner.requireActivity();
                    // Each click builds a new dialog, so repeated taps each inflate and show a
                    // fresh sheet.
                    BottomSheetDialog dialog = new BottomSheetDialog(activity);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // The window may be null, and then the transparent background is skipped.
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    dialog.setContentView(dialogView);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(true);
                    // Filled in below; the selection handler reads it once the adapter exists.
                    Ref.ObjectRef adapterRef = new Ref.ObjectRef<>();
                    // The handler and the adapter both get this same one-item list instance, so
                    // they share the current selection.
                    ArrayList<WalletOptionItem> selectedItems = new ArrayList<>();
                    selectedItems.add(selectedWallet);
                    // Any of the view lookups below may return null; each later use is guarded, so
                    // a missing view is skipped rather than dereferenced.
                    CardView walletCard = (CardView) dialog.findViewById(R.id.llSelectWallet);
                    if (walletCard != null) {
                        owner.styleWalletCard(walletCard);
                    }
                    View cancelView = (TextView) dialog.findViewById(R.id.itvCancel);
                    RecyclerView optionsList = (RecyclerView) dialog.findViewById(R.id.rcvOptions);
                    TextView addPaymentView = (TextView) dialog.findViewById(R.id.tvAddNewPaymentMethod);
                    if (cancelView != null) {
                        cancelView.setOnClickListener(new DialogDismissClickListener(dialog, 1));
                    }
                    LinearLayoutManager layoutManager = new LinearLayoutManager(owner.getContext());
                    if (optionsList != null) {
                        optionsList.setLayoutManager(layoutManager);
                    }
                    // The handler is built before the adapter because the adapter takes it as an
                    // argument. It receives the shared list, the adapter holder, the fragment and
                    // the dialog.
                    WalletOptionSelectListener selectionHandler =
                            new WalletOptionSelectListener(selectedItems, adapterRef, owner, dialog);
                    if (addPaymentView != null) {
                        ProfileUtils.setTextColorFromHex(ThemeUtils.instance, addPaymentView);
                    }
                    if (addPaymentView != null) {
                        AppUtils.underline(addPaymentView);
                    }
                    if (addPaymentView != null) {
                        addPaymentView.setOnClickListener(new CancelClickListener(dialog, owner, 10));
                    }
                    // Adding a new payment method is offered only while no Paytm wallet is linked.
                    boolean hasPaytm = false;
                    // equalsIgnoreCase returns false for a null title, so such options never
                    // count. An empty walletOptions list leaves hasPaytm false, and the
                    // add-payment link stays visible.
                    for (WalletOptionItem option : owner.walletOptions) {
                        if ("Paytm".equalsIgnoreCase(option.getTitle())) {
                            hasPaytm = true;
                            break;
                        }
                    }
                    if (!hasPaytm) {
                        if (addPaymentView != null) {
                            addPaymentView.setVisibility(View.VISIBLE);
                        }
                    } else if (addPaymentView != null) {
                        addPaymentView.setVisibility(View.GONE);
                    }
                    // The holder is filled here, before setAdapter, so it already holds the
                    // adapter by the time the list can show rows and deliver selections.
                    adapterRef.element = new WalletOptionAdapter(owner.walletOptions, selectedItems, selectionHandler);
                    if (optionsList != null) {
                        Context context = optionsList.getContext();
                        optionsList.addItemDecoration(new DividerDecoration(context, 0, true, false, 0.0F, 0.0F, 118));
                    }
                    if (optionsList != null) {
                        // The cast is needed because the holder is a raw Ref.ObjectRef whose
                        // element is typed Object.
                        optionsList.setAdapter((RecyclerView.Adapter) adapterRef.element);
                    }
                    // The dialog is shown only after the layout manager, adapter and divider are
                    // attached, so the sheet opens with its list fully configured.
                    dialog.show();
                }
                return;
            }
            case 2: {
                WelteRenFragment owner = this.owner;
                owner.isUnitsFromChip = true;
                InputItem unitsInput = owner.unitsInput;
                if (unitsInput != null) {
                    unitsInput.setText("15");
                }
                return;
            }
            default: {
                WelteRenFragment owner = this.owner;
                // Every kind other than 0, 1 and 2 reaches here; for instance, kind 3 sets the
                // amount to "200".
                owner.isAmountFromChip = true;
                InputItem amountInput = owner.amountInput;
                if (amountInput != null) {
                    amountInput.setText("200");
                }
                return;
            }
        }
    }
}
