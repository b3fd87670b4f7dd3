/*
 * Routes a second group of click actions through one listener: an int kind picks the handler, and
 * four untyped slots hold the objects it casts and uses. Kind 0 opens the toolbar search box, kind
 * 1 toggles a tariff offer row, kind 2 pops up a wallet menu, and any other value toggles a usage
 * filter row. openSearch is the counterpart of ChoiceClickListener.closeSearch, which reverses
 * these visibility and keyboard changes.
 */
package app.base2;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.callback.ResultCallback;
import app.welteren.TariffItem;
import com.pelnelio.tatapower.databinding.EmTariffItemSelectionCellBinding;
import app.dispatch.OfferSelectListener;
import app.payment2.WalletData;
import app.popup.HelpMenuPopup;
import app.station.details.FilterOptionItemBinding;
import filter.UsageFilterItem;
import filter.FilterSelectionListener;
import app.usage.adapter.UsageItemAdapter;
import app.util2.AppUtils;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMRadioButton;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import galnotec.OfferSelectionAdapter;
import wallet.payment.adapter.MenuClickHandler;
import wallet.payment.adapter.WalletHolder;

public final class ToggleClickListener implements View.OnClickListener {
	// Selects which of the click actions below runs.
	public final int kind;

	/**
	 * Slot meaning depends on kind. In the two toggle handlers, optionalView holds a listener that
	 * may be null.
	 */
	public final Object target, host, optionalView, extra;

	public ToggleClickListener(Object target, Object host, Object optionalView, Object extra, int kind) {
		this.kind = kind;
		this.target = target;
		this.host = host;
		this.optionalView = optionalView;
		this.extra = extra;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				openSearch(v);
				break;
			case 1:
				toggleTariffOffer(v);
				break;
			case 2:
				showWalletMenu(v);
				break;
			default:
				toggleUsageFilter(v);
				break;
		}
	}

	/**
	 * Enters search mode: empties the field without filtering, focuses it, opens the keyboard,
	 * then hides the normal toolbar row and shows the search row.
	 */
	private void openSearch(View v) {
		final AutoCompleteTextView target = (AutoCompleteTextView) this.target;
		Activity host = (Activity) this.host;
		View optionalView = (View) this.optionalView;
		View extra = (View) this.extra;

		Intrinsics.checkNotNullParameter(target, "$txtAutoComplete");
		Intrinsics.checkNotNullParameter(host, "$activity");
		Intrinsics.checkNotNullParameter(optionalView, "$rlToolbarComponent");
		Intrinsics.checkNotNullParameter(extra, "$rlToolbarSearchComponent");

		target.setText("", false);
		// Focus is taken before the keyboard is requested so that typing goes into this field.
		target.requestFocus();
		AppUtils.showKeyboard(target, host);
		optionalView.setVisibility(View.GONE);
		extra.setVisibility(View.VISIBLE);
	}

	/**
	 * Flips the tariff row's selected state and mirrors it on the radio button. The optional
	 * listener receives the offer on both select and deselect.
	 */
	private void toggleTariffOffer(View v) {
		final OfferSelectionAdapter.TariffOfferViewHolder target = (OfferSelectionAdapter.TariffOfferViewHolder) this.target;
		EmTariffItemSelectionCellBinding host = (EmTariffItemSelectionCellBinding) this.host;
		final OfferSelectListener optionalView = (OfferSelectListener) this.optionalView;
		final TariffItem extra = (TariffItem) this.extra;

		Intrinsics.checkNotNullParameter(target, "this$0");
		Intrinsics.checkNotNullParameter(host, "$this_with");
		Intrinsics.checkNotNullParameter(extra, "$item");

		target.itemView.setSelected(!target.itemView.isSelected());
		SCMRadioButton radioButton = host.radioButton;
		radioButton.setChecked(target.itemView.isSelected());

		if (optionalView != null) {
			optionalView.onOfferSelected(extra);
		}
	}

	/**
	 * Builds a popup menu anchored to the clicked view, using that view's context, fills it with
	 * the given items, and shows it at the end edge.
	 */
	private void showWalletMenu(View v) {
		final ArrayList target = (ArrayList) this.target;
		final ResultCallback host = (ResultCallback) this.host;
		final WalletData optionalView = (WalletData) this.optionalView;
		final WalletHolder extra = (WalletHolder) this.extra;

		Intrinsics.checkNotNullParameter(target, "$items");
		Intrinsics.checkNotNullParameter(optionalView, "$walletDetails");
		Intrinsics.checkNotNullParameter(extra, "this$0");

		Context context = v.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "it.context");
		HelpMenuPopup menuPopUp = new HelpMenuPopup(context, v);
		menuPopUp.setItems(target);
		// The handler is given the result callback, the wallet details and the holder. The
		// callback is not null-checked here and is passed on as it is.
		menuPopUp.listener = new MenuClickHandler(host, optionalView, extra);
		menuPopUp.show(Gravity.END);
	}

	/**
	 * Flips the filter row's selected state and shows the indicator only while the row is
	 * selected. Otherwise the indicator is set to gone.
	 */
	private void toggleUsageFilter(View v) {
		final UsageItemAdapter.UsageItemViewHolder target = (UsageItemAdapter.UsageItemViewHolder) this.target;
		FilterOptionItemBinding host = (FilterOptionItemBinding) this.host;
		final FilterSelectionListener optionalView = (FilterSelectionListener) this.optionalView;
		final UsageFilterItem extra = (UsageFilterItem) this.extra;

		Intrinsics.checkNotNullParameter(target, "this$0");
		Intrinsics.checkNotNullParameter(host, "$this_with");
		Intrinsics.checkNotNullParameter(extra, "$item");

		target.itemView.setSelected(!target.itemView.isSelected());
		if (target.itemView.isSelected()) {
			IconTextView itvIndicator = host.indicator;
			Intrinsics.checkNotNullExpressionValue(itvIndicator, "itvIndicator");
			AppUtils.showView(itvIndicator);
		} else {
			IconTextView itvIndicator = host.indicator;
			Intrinsics.checkNotNullExpressionValue(itvIndicator, "itvIndicator");
			AppUtils.setGone(itvIndicator);
		}

		// Notified on every tap, so the listener must read the row's state if it needs to tell
		// selection from deselection.
		if (optionalView != null) {
			optionalView.onFilterSelected(extra);
		}
	}
}
