/*
 * Gathers unrelated click actions behind one listener: an int kind picks the handler, and four
 * untyped slots carry whatever that handler needs. Kind 0 closes a toolbar search box, kind 1
 * resets a bookings filter, kind 2 toggles a radio row, kind 3 sorts demand-response events, and
 * any other value starts a meter scan. Each handler casts the slots itself, so the constructor
 * arguments must be in the order the chosen kind expects. closeSearch undoes the visibility and
 * keyboard changes made by ToggleClickListener.openSearch.
 */
package app.base2;

import android.app.Activity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

import app.account.model.InputItem;
import app.attachments.ImageLoadCallback;
import app.attachments.SFInputAdapterDelegate;
import app.binding.BindingHolder;
import app.billing.model.DrEventType;
import app.billing.model.EventSavingsReport;
import app.booking4.CancelledBookingsFragment;
import app.callback5.StringCallback;
import kotlin.collections.CollectionsKt;
import app.demandresponse.DemandResponseListFragment;
import app.demandresponse.DescendingComparator;
import notificationlisteners.ItemListener;
import app.wallet5.WalletAdapter;
import kotlin.jvm.internal.Ref;
import app.collections.ListUtils;
import app.ui.clicks.OptionItemAdapter;
import app.util2.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.scm.application.chooser.OptionItem;
import com.pelnelio.scm.application.chooser.OptionItemImpl;
import com.pelnelio.scm.application.widget.SCMRadioButton;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceClickListener implements View.OnClickListener {
	// Selects which of the click actions below runs.
	public final int kind;

	/**
	 * The names fit only resetFilter. The other handlers read these slots as views, dialogs,
	 * callbacks or strings.
	 */
	public final Object owner, items, selectedItems, adapter;

	public ChoiceClickListener(Object owner, Object items, Object selectedItems, Object adapter, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.items = items;
		this.selectedItems = selectedItems;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				closeSearch(v);
				break;
			case 1:
				resetFilter(v);
				break;
			case 2:
				toggleRadioOption(v);
				break;
			case 3:
				applySort(v);
				break;
			default:
				startMeterScan(v);
				break;
		}
	}

	/**
	 * Leaves search mode: drops focus, hides the keyboard and empties the field, then shows the
	 * normal toolbar row and hides the search row.
	 */
	private void closeSearch(View v) {
		final AutoCompleteTextView owner = (AutoCompleteTextView) this.owner;
		Activity activity = (Activity) this.items;
		View items = (View) this.selectedItems;
		View selectedItems = (View) this.adapter;

		Intrinsics.checkNotNullParameter(owner, "$txtAutoComplete");
		Intrinsics.checkNotNullParameter(activity, "$activity");
		Intrinsics.checkNotNullParameter(items, "$rlToolbarComponent");
		Intrinsics.checkNotNullParameter(selectedItems, "$rlToolbarSearchComponent");

		owner.clearFocus();
		AppUtils.hideKeyboard(owner);
		// Passing false as the filter flag clears the text without running the dropdown filter, so
		// no suggestion list pops up.
		owner.setText("", false);
		items.setVisibility(View.VISIBLE);
		selectedItems.setVisibility(View.GONE);
	}

	/**
	 * Resets the cancelled-bookings filter to the first available option, stores it on the
	 * fragment, and makes it the only selected item.
	 */
	private void resetFilter(View v) {
		final CancelledBookingsFragment owner = (CancelledBookingsFragment) this.owner;
		final ArrayList items = (ArrayList) this.items;
		ArrayList selectedItems = (ArrayList) this.selectedItems;
		final Ref.ObjectRef adapter = (Ref.ObjectRef) this.adapter;

		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(items, "$items");
		Intrinsics.checkNotNullParameter(selectedItems, "$selectedItems");
		Intrinsics.checkNotNullParameter(adapter, "$itemAdapter");

		// If the option list is empty, a "NEXT_SEVEN_DAYS" option labelled with the localized
		// next-seven-days string is built instead, so a filter is always set.
		OptionItem firstOption = (OptionItem) CollectionsKt.firstOrNull(items);
		if (firstOption == null) {
			firstOption = new OptionItemImpl("NEXT_SEVEN_DAYS", owner.getMlString(R.string.ML_Next_Seven_Days), null, false, 28);
		}

		owner.setSelectedFilter(firstOption);
		// Clearing first keeps the selection list at exactly one entry, so repeated resets never
		// add duplicates.
		selectedItems.clear();
		selectedItems.add(owner.getSelectedFilter());
		// The adapter is read from the ref at click time, so one assigned after this listener was
		// built is still notified. If it is still null, the redraw is skipped.
		OptionItemAdapter demoItemAdapter = (OptionItemAdapter) adapter.element;
		if (demoItemAdapter != null) {
			demoItemAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Flips the row's selected state and mirrors it on the radio button, then passes the item
	 * string to the callback whether the row was just selected or deselected.
	 */
	private void toggleRadioOption(View v) {
		final WalletAdapter.WalletViewHolder owner = (WalletAdapter.WalletViewHolder) this.owner;
		final BindingHolder items = (BindingHolder) this.items;
		final StringCallback selectedItems = (StringCallback) this.selectedItems;
		final String adapter = (String) this.adapter;

		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(items, "$this_with");
		Intrinsics.checkNotNullParameter(adapter, "$item");

		// The new state is derived from the view itself: a selected row becomes unselected and its
		// radio is unchecked.
		owner.itemView.setSelected(!owner.itemView.isSelected());
		SCMRadioButton radioButton = (SCMRadioButton) items.radioButton;
		radioButton.setChecked(owner.itemView.isSelected());
		if (selectedItems != null) {
			selectedItems.accept(adapter);
		}
	}

	// Sorts the event list by the checked option, shows it and closes the sheet.
	private void applySort(View v) {
		final RadioGroup owner = (RadioGroup) this.owner;
		final DemandResponseListFragment items = (DemandResponseListFragment) this.items;
		final BottomSheetDialog selectedItems = (BottomSheetDialog) this.selectedItems;
		final DrEventType adapter = (DrEventType) this.adapter;

		Intrinsics.checkNotNullParameter(items, "this$0");
		Intrinsics.checkNotNullParameter(selectedItems, "$dialog");
		Intrinsics.checkNotNullParameter(adapter, "$selectedTab");

		// With no radio group, selectedId stays null, no branch below matches, and the sheet stays
		// open.
		int id = 0;
		Integer selectedId = null;
		if (owner != null) {
			id = owner.getCheckedRadioButtonId();
			selectedId = Integer.valueOf(id);
		}

		// selectedIndex records the chosen option: 1 for A to Z, 2 for Z to A, 3 for new to old, 4
		// for old to new.
		if (selectedId != null && selectedId == R.id.rdBtnAtZ) {
			if (items.summary != null) {
				EventSavingsReport listSummary = items.summary;
				Intrinsics.checkNotNull(listSummary);
				// With no summary or an empty program list, the sheet just closes and neither
				// selectedIndex nor the list changes.
				if (listSummary.programs.size() > 0) {
					items.selectedIndex = 1;
					DemandResponseListFragment.ManufacturerComparator asc = new DemandResponseListFragment.ManufacturerComparator();
					listSummary = items.summary;
					Intrinsics.checkNotNull(listSummary);
					// Sorts summary.programs in place, so the list stored on the fragment and the
					// list shown are the same object.
					CollectionsKt.sortWith(listSummary.programs, asc);
					EventSavingsReport sortSummary = items.summary;
					Intrinsics.checkNotNull(sortSummary);
					items.showEvents(sortSummary.programs);
					selectedItems.dismiss();
				} else {
					selectedItems.dismiss();
				}
			} else {
				selectedItems.dismiss();
			}
		} else if (selectedId != null && selectedId == R.id.rdBtnZtA) {
			if (items.summary != null) {
				EventSavingsReport listSummary = items.summary;
				Intrinsics.checkNotNull(listSummary);
				if (listSummary.programs.size() > 0) {
					items.selectedIndex = 2;
					DemandResponseListFragment.ManufacturerComparator asc = new DemandResponseListFragment.ManufacturerComparator();
					listSummary = items.summary;
					Intrinsics.checkNotNull(listSummary);
					CollectionsKt.sortWith(listSummary.programs, asc);
					EventSavingsReport sortSummary = items.summary;
					Intrinsics.checkNotNull(sortSummary);
					ArrayList sorted = sortSummary.programs;
					// Z to A first sorts ascending with the same comparator as A to Z, then
					// re-sorts with the descending comparator. The second pass is skipped for a
					// single program, since one element needs no reversing.
					if (sorted.size() > 1) {
						CollectionsKt.sortWith(sorted, new DescendingComparator<>());
					}

					listSummary = items.summary;
					Intrinsics.checkNotNull(listSummary);
					items.showEvents(listSummary.programs);
					selectedItems.dismiss();
				} else {
					selectedItems.dismiss();
				}
			} else {
				selectedItems.dismiss();
			}
		} else if (selectedId != null && selectedId == R.id.rdBtnNewToOld) {
			// Unlike the name sorts, the index is stored before the data is checked, so it changes
			// even when nothing gets sorted.
			items.selectedIndex = 3;
			// The tab's ordinal selects the key: 0 sorts by start date and 2 by end date. Any
			// other ordinal sorts nothing and leaves the sheet open.
			int ordinal = adapter.ordinal();
			if (ordinal != 0) {
				if (ordinal == 2) {
					EventSavingsReport listSummary = items.summary;
					if (listSummary != null && listSummary.programs.size() > 0) {
						DemandResponseListFragment.EndDateComparator endComparator = new DemandResponseListFragment.EndDateComparator();
						listSummary = items.summary;
						Intrinsics.checkNotNull(listSummary);
						CollectionsKt.sortWith(listSummary.programs, endComparator);
						EventSavingsReport sortSummary = items.summary;
						Intrinsics.checkNotNull(sortSummary);
						items.showEvents(sortSummary.programs);
						selectedItems.dismiss();
					} else {
						selectedItems.dismiss();
					}
				}
			} else {
				EventSavingsReport listSummary = items.summary;
				if (listSummary != null && listSummary.programs.size() > 0) {
					DemandResponseListFragment.StartDateComparator startComparator = new DemandResponseListFragment.StartDateComparator();
					listSummary = items.summary;
					Intrinsics.checkNotNull(listSummary);
					CollectionsKt.sortWith(listSummary.programs, startComparator);
					EventSavingsReport sortSummary = items.summary;
					Intrinsics.checkNotNull(sortSummary);
					items.showEvents(sortSummary.programs);
					selectedItems.dismiss();
				} else {
					selectedItems.dismiss();
				}
			}
		} else if (selectedId != null && selectedId == R.id.rdBtnOldToNew) {
			items.selectedIndex = 4;
			int ordinal = adapter.ordinal();
			if (ordinal != 0) {
				if (ordinal == 2) {
					EventSavingsReport listSummary = items.summary;
					if (listSummary != null && listSummary.programs.size() > 0) {
						DemandResponseListFragment.EndDateComparator endComparator = new DemandResponseListFragment.EndDateComparator();
						listSummary = items.summary;
						Intrinsics.checkNotNull(listSummary);
						CollectionsKt.sortWith(listSummary.programs, endComparator);
						EventSavingsReport sortSummary = items.summary;
						Intrinsics.checkNotNull(sortSummary);
						// Old to new sorts with the same comparator as new to old, then shows a
						// reversed copy. summary.programs itself stays in comparator order.
						items.showEvents(ListUtils.asMutableList(CollectionsKt.reversed(sortSummary.programs)));
						selectedItems.dismiss();
					} else {
						selectedItems.dismiss();
					}
				}
			} else {
				EventSavingsReport listSummary = items.summary;
				if (listSummary != null && listSummary.programs.size() > 0) {
					DemandResponseListFragment.StartDateComparator startComparator = new DemandResponseListFragment.StartDateComparator();
					listSummary = items.summary;
					Intrinsics.checkNotNull(listSummary);
					CollectionsKt.sortWith(listSummary.programs, startComparator);
					EventSavingsReport sortSummary = items.summary;
					Intrinsics.checkNotNull(sortSummary);
					items.showEvents(ListUtils.asMutableList(CollectionsKt.reversed(sortSummary.programs)));
					selectedItems.dismiss();
				} else {
					selectedItems.dismiss();
				}
			}
		}
	}

	/**
	 * Starts a meter scan by giving the scan listener a callback built from the content view, the
	 * delegate module and its data. Handling of the scan result happens inside that callback.
	 */
	private void startMeterScan(View v) {
		final ItemListener owner = (ItemListener) this.owner;
		final InputItem items = (InputItem) this.items;
		final SFInputAdapterDelegate.MyAdapterDelegateModule selectedItems = (SFInputAdapterDelegate.MyAdapterDelegateModule) this.selectedItems;
		final SFInputAdapterDelegate.MyAdapterDelegateModule.ModuleData adapter = (SFInputAdapterDelegate.MyAdapterDelegateModule.ModuleData) this.adapter;

		Intrinsics.checkNotNullParameter(owner, "$meterScanListener");
		Intrinsics.checkNotNullParameter(items, "$itemContentView");
		Intrinsics.checkNotNullParameter(selectedItems, "this$0");
		Intrinsics.checkNotNullParameter(adapter, "$data");

		owner.onItemSelected(new ImageLoadCallback(items, selectedItems, adapter));
	}
}
