/*
 * Routes a view click to one of several handlers chosen by id, so one listener class can serve
 * many list rows. The constructor stores an untyped target, payload and position, and onClick
 * casts them to the types its case expects, so the arguments must match the id. Most cases forward
 * a booking, schedule, service address, promotion or message to the matching callback. The default
 * case looks up a region item and writes it into a text formatter.
 */
package app.ui.dispatch;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.profile.ProfileUtils;


import app.demandresponse.MyApplicationAdapter;
import app.demandresponse.WaysToSaveAdapter;

import com.pelnelio.tatapower.R;

import app.ui.clicks.CancelledBookingAdapterDelegate;

import app.booking2.CancelledBooking;


import app.account2.ProfileListAdapter;

import app.payment.ui2.MessageItemAdapterDelegate;

import qe.FormatterSelectionCallback;
import qe.SuggestionSelector;
import qe.SuggestionSource;
import qe.TextChangeListener;
import qe.TextFormatter;

import app.attachments.PaymentPicker;

import kotlin.jvm.internal.Intrinsics;

import app.schedule.ChargingSchedule;

import app.forms.RegionInfo;

import accountinfo.ServiceAddress;

import app.billing.model.Promotion;

import galnotec.schedule.adapter.ManageScheduleSessionAdapterDelegate;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClickListener implements View.OnClickListener
{
	// selects which of the click handlers below runs
	public final int id;
	public final Object target;
	public final Object payload;
	public final int position;

	/**
	 * Arguments are stored unchecked. A mismatch between id and argument types only shows up as a
	 * ClassCastException when the view is clicked.
	 */
	public ClickListener(Object target, Object payload, int position, int id)
	{
		this.id = id;
		this.target = target;
		this.payload = payload;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		switch (this.id)
		{
			// Both listener and booking must be non-null, because the Intrinsics checks throw
			// otherwise. The listener is never reached with a null booking.
			case 1:
			{
				CancelledBookingAdapterDelegate.CancelledBookingListener listener = (CancelledBookingAdapterDelegate.CancelledBookingListener) this.target;
				CancelledBooking bookingDetails = (CancelledBooking) this.payload;
				int pos = this.position;
				Intrinsics.checkNotNullParameter(listener, "$listener");
				Intrinsics.checkNotNullParameter(bookingDetails, "$bookingDetails");
				listener.onCancelledBookingClick(bookingDetails, pos);
				break;
			}

			case 2:
			{
				ManageScheduleSessionAdapterDelegate.ScheduleSessionListener listener = (ManageScheduleSessionAdapterDelegate.ScheduleSessionListener) this.target;
				ChargingSchedule schedule = (ChargingSchedule) this.payload;
				int pos = this.position;
				Intrinsics.checkNotNullParameter(schedule, "$scheduleSessionData");
				// Unlike case 1, a null listener is tolerated and the click is ignored. The
				// schedule is still required to be non-null first.
				if (listener != null)
				{
					listener.onToggle(schedule, pos);
				}
				break;
			}

			case 3:
			{
				ProfileListAdapter.AccountInfoViewHolder holder = (ProfileListAdapter.AccountInfoViewHolder) this.target;
				ServiceAddress address = (ServiceAddress) this.payload;
				int defaultIndex = ProfileListAdapter.AccountInfoViewHolder.DEFAULT_INT;
				Intrinsics.checkNotNullParameter(holder, "this$0");
				Intrinsics.checkNotNullParameter(address, "$profileListItem");
				// The listener is read from the holder when the click happens, and the position
				// field plays no part in this case.
				ProfileListAdapter.ItemActionListener listener = holder.getListener();
				if (listener != null)
				{
					listener.onActionSelected(address, "account_delete");
				}
				break;
			}

			case 4:
			{
				MyApplicationAdapter.StatusClickListener listener = (MyApplicationAdapter.StatusClickListener) this.target;
				MyApplicationAdapter adapter = (MyApplicationAdapter) this.payload;
				int pos = this.position;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				if (listener != null)
				{
					// The promotion is fetched by position only when a listener exists. Position
					// must still be a valid index into the adapter's items, or get throws.
					Object promotion = adapter.items.get(pos);
					Intrinsics.checkNotNullExpressionValue(promotion, "myApplicationDataList[position]");
					listener.onStatusClick((Promotion) promotion);
				}
				break;
			}

			case 5:
			{

				WaysToSaveAdapter.OnEnrollClickListener listener = (WaysToSaveAdapter.OnEnrollClickListener) this.target;
				WaysToSaveAdapter adapter = (WaysToSaveAdapter) this.payload;
				int pos = this.position;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				if (listener != null)
				{
					// Same pattern as case 4, but reading from the adapter's waysToSaveDataList.
					Object promotion = adapter.waysToSaveDataList.get(pos);
					Intrinsics.checkNotNullExpressionValue(promotion, "waysToSaveDataList[position]");
					listener.onEnrollClick((Promotion) promotion);
				}
				break;
			}

			case 6:
			{
				MessageItemAdapterDelegate.MessageActionListener listener = (MessageItemAdapterDelegate.MessageActionListener) this.target;
				MessageItemAdapterDelegate.MessageItemModule.ModuleData message = (MessageItemAdapterDelegate.MessageItemModule.ModuleData) this.payload;
				int pos = this.position;
				Intrinsics.checkNotNullParameter(message, "$data");
				if (listener != null)
				{
					// Passes the message taken from the module data, not the data object itself,
					// together with the position.
					listener.onMessageSelected(message.getMessage(), pos);
				}
				break;
			}

			default:
			{
				// Reached by every id outside 1 to 6, including the 7 set by the second
				// constructor.
				PaymentPicker.AutoCompleteAdapter adapter = (PaymentPicker.AutoCompleteAdapter) this.target;
				int position = this.position;
				SuggestionSource picker = (PaymentPicker) this.payload;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				Intrinsics.checkNotNullParameter(picker, "this$1");
				// Position indexes the adapter's items as an ArrayList. For example, a click on
				// the third suggestion reads items.get(2) and treats it as a RegionInfo.
				Object regionObj = ((ArrayList) adapter.items).get(position);
				Intrinsics.checkNotNullExpressionValue(regionObj, "autoCompleteItems[position]");
				RegionInfo item = (RegionInfo) regionObj;
				SuggestionSelector.Callback callback = picker.selectionCallback;
				if (callback != null)
				{
					FormatterSelectionCallback formatterCallback = (FormatterSelectionCallback) callback;
					TextFormatter formatter = formatterCallback.formatter;
					TextChangeListener textChangeListener = formatter.changeListener;
					EditText editText = formatter.editText;
					// isUpdating is true only while the listener call and applyFormat run. It is
					// then restored to its saved value rather than cleared, so an update already
					// in progress keeps its flag. Nothing happens if either the picker callback or
					// the change listener is null.
					if (textChangeListener != null)
					{
						boolean currentFlag = formatter.isUpdating;
						formatter.isUpdating = true;
						textChangeListener.onItemSelected(editText.getText(), item);
						formatterCallback.formatter.applyFormat();
						formatterCallback.formatter.isUpdating = currentFlag;
					}
				}

			}

		}
	}

	/**
	 * Always tags the listener with id 7, which onClick handles in its default branch.
	 */
	public ClickListener(PaymentPicker.AutoCompleteAdapter target, int position, PaymentPicker payload)
	{
		this.id = 7;
		this.target = target;
		this.position = position;
		this.payload = payload;
	}

}
