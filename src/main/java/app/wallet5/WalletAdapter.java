/*
 * Lists wallet names as selectable rows, each showing a label, a logo and a radio button. A row is
 * selected when its name occurs inside any string in filters, and the radio button mirrors that
 * state. Names containing TATAEZWALLET or Paytm, ignoring case, get their own label and logo; any
 * other name gets an empty label and no logo set. Clicks go through ChoiceClickListener with the
 * holder, binding, listener and name.
 */
package app.wallet5;

import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import app.model2.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;


import app.base2.ChoiceClickListener;
import app.binding.BindingHolder;
import app.callback5.StringCallback;

public final class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
 public StringCallback listener;
 /**
  * Strings searched for each item; an empty list leaves every row unselected.
  */
 public ArrayList<String> filters;
 public ArrayList<String> items;

 public static final class WalletViewHolder extends RecyclerView.ViewHolder {
  public static final int viewTypeId;
  public final BindingHolder binding;
  public StringCallback listener;

  static {
   viewTypeId = 0;
  }

  public WalletViewHolder(BindingHolder bindingHolder) {
   super(bindingHolder.getRoot());
   this.binding = bindingHolder;
  }
 }

 public WalletAdapter(ArrayList<String> items, ArrayList<String> filters, StringCallback listener) {
  super();
  this.items = items;
  this.filters = filters;
  this.listener = listener;
 }

 @Override
 public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
  boolean selected = false;
  if (this.filters.size() != 0) {
   Iterator<String> it = this.filters.iterator();
   while (it.hasNext()) {
    String next = it.next();
    // Case-sensitive test of item inside filter. For example, filter "TATAEZWALLET_01" selects
    // item "TATAEZWALLET", but filter "Paytm" does not select item "paytm". The loop keeps going
    // after a match.
    if (StringsKt.contains(next, this.items.get(i), false)) {
     selected = true;
    }
   }
  }
  WalletViewHolder walletViewHolder = (WalletViewHolder) holder;
  Object value = this.items.get(i);
  String item = (String) value;
  StringCallback stringCallback = this.listener;
  // Set on itemView first so the radio button below reads the same value back.
  walletViewHolder.itemView.setSelected(selected);
  // TATAEZWALLET is tested before Paytm, so a name containing both gets the EZ Charge account
  // label and logo. That label joins two resource strings with a space and trims the result.
  BindingHolder bindingHolder = walletViewHolder.binding;
  ((SCMTextView) bindingHolder.textView).setText(StringsKt.contains(item, "TATAEZWALLET", true) ? StringsKt.trim(AppUtils.getResourceText(R.string.ML_EZ_Charge) + " " + AppUtils.getResourceText(R.string.ML_Account)).toString() : StringsKt.contains(item, "Paytm", true) ? AppUtils.getResourceText(R.string.ML_Wallet) : "");
  Context context = walletViewHolder.itemView.getContext();
  Bitmap decodeResource = StringsKt.contains(item, "TATAEZWALLET", true) ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ez_charge_tp) : StringsKt.contains(item, "Paytm", true) ? BitmapFactory.decodeResource(context.getResources(), R.drawable.ez_charge_paytm) : null;
  // Only a known name decodes a logo; otherwise the image view is left as it was.
  if (decodeResource != null) {
   ((AppCompatImageView) bindingHolder.imageView).setImageBitmap(decodeResource);
  }
  ((SCMRadioButton) bindingHolder.radioButton).setChecked(walletViewHolder.itemView.isSelected());
  // The listener is stored on the holder as well as passed to the click listener.
  walletViewHolder.listener = stringCallback;
  walletViewHolder.itemView.setOnClickListener(new ChoiceClickListener(walletViewHolder, bindingHolder, stringCallback, item, 2));
 }

 @Override
 public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
  // Inflation goes through BindingHolder; the view type argument is unused because the adapter has
  // one row kind.
  BindingHolder bindingHolder = BindingHolder.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
  return new WalletViewHolder(bindingHolder);
 }

 @Override
 public int getItemCount() {
  return this.items.size();
 }
}
