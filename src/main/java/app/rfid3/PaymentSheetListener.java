/*
 * Applies a payment method picked from a bottom sheet list. The shared item list is reduced to the
 * chosen entry and the list adapter is refreshed if it exists. The choice is then stored on the
 * card-list fragment, its wallet is updated and the sheet closes.
 */
package app.rfid3;

import java.util.ArrayList;

import app.adapter.SelectionAdapter;

import app.callback5.StringCallback;

import kotlin.jvm.internal.Ref;

public final class PaymentSheetListener implements StringCallback {
    public final ArrayList<String> items;
    public final Ref.ObjectRef<SelectionAdapter> listHolder;
    public final RfidCardListFragment owner;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public PaymentSheetListener(ArrayList<String> items, Ref.ObjectRef<SelectionAdapter> listHolder, RfidCardListFragment owner, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        this.items = items;
        this.listHolder = listHolder;
        this.owner = owner;
        this.sheet = sheet;
    }

    @Override
    public final void accept(String item) {
        items.clear();
        items.add(item);
        // The adapter sits in a shared holder and may still be unset when a choice arrives; in
        // that case only the data list changes.
        SelectionAdapter adapter = listHolder.element;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        RfidCardListFragment fragment = this.owner;
        // The choice is stored before updateRfidWallet is called.
        fragment.selectedPaymentMethod = item;
        fragment.updateRfidWallet();
        sheet.dismiss();
    }
}
