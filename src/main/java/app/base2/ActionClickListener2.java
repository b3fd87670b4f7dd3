/*
 * Routes clicks from many different screens through one listener class, with the int kind choosing
 * which handler runs. Each instance carries two untyped slots (owner, data) and a position, and
 * every handler casts them to the types it needs, so the kind and the objects passed in must match
 * or the click fails with ClassCastException. Kinds 0 and 2 to 6 have their own handlers, and
 * every other value, including 1, falls through to openSelectedMedia. Most handlers hand the click
 * on to a listener or navigator and return without doing anything else.
 */
package app.base2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account2.ProfileListAdapter;
import accountinfo.ServiceAddress;
import app.billing.model.Promotion;
import app.config.ConfigEntry;
import app.contactsupport.FaqAdapter;
import app.demandresponse.WaysToSaveAdapter;
import app.faq.FaqItem;
import app.help.ModuleListAdapter;
import app.mailbox.MailAttachment;
import model.MediaItem;
import app.observers.TrackRequestDetailFragment;
import app.util2.ModuleNavigator;

import electricvehicle.adapter.EVItemAdapterDelegate;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ActionClickListener2 implements View.OnClickListener {
	// Selects which of the click actions below runs.
	public final int kind;

	/**
	 * Untyped on purpose: the meaning of owner and data depends on kind, and selectModule even
	 * reads owner as the adapter and data as the entry.
	 */
	public final Object owner, data;
	/**
	 * Index into a list held by owner or data. It is read only by kinds 0, 3, 4 and the default,
	 * and is not range-checked here.
	 */
	public final int position;

	public ActionClickListener2(Object owner, int position, Object data, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.position = position;
		this.data = data;
	}

	/**
	 * Same fields as the other constructor, with data and position swapped in the parameter list
	 * so callers can pass them in either order.
	 */
	public ActionClickListener2(Object owner, Object data, int position, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.data = data;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// Kinds not listed here (1, 7, negatives) go to the default branch, so an unexpected kind
		// opens media instead of doing nothing.
		switch (kind) {
			case 0:
				toggleRightIcon(v);
				break;
			case 2:
				openEbilling(v);
				break;
			case 3:
				openFaq(v);
				break;
			case 4:
				shareWayToSave(v);
				break;
			case 5:
				openVehicle(v);
				break;
			case 6:
				selectModule(v);
				break;
			default:
				openSelectedMedia(v);
				break;
		}
	}

	/**
	 * Flips the follow-up flag of the icon at position, redraws the TextView held in data from the
	 * new state, then forwards the click to that icon's own listener if it has one.
	 */
	private void toggleRightIcon(View v) {
		final ToolbarViews.ToolbarConfig owner = (ToolbarViews.ToolbarConfig) this.owner;
		int position = this.position;
		final TextView data = (TextView) this.data;

		Intrinsics.checkNotNullParameter(owner, "$toolbarData");

		ArrayList<ToolbarViews.ToolbarRightIcon> iconList = owner.rightIcons;
		Intrinsics.checkNotNull(iconList);
		ToolbarViews.ToolbarRightIcon toolbarRightIcon = iconList.get(position);
		iconList = owner.rightIcons;
		Intrinsics.checkNotNull(iconList);
		// The flag is flipped in place on the shared icon object, so clicks alternate: false
		// becomes true and the follow-up icon is bound, and the next click binds the base icon
		// again.
		toolbarRightIcon.showFollowUp = !iconList.get(position).showFollowUp;
		ToolbarViews.ToolbarRightIcon.ToolbarRightIconBinder companion = ToolbarViews.ToolbarRightIcon.binder;

		iconList = owner.rightIcons;
		Intrinsics.checkNotNull(iconList);
		Object selected = iconList.get(position);
		Intrinsics.checkNotNullExpressionValue(selected, "toolbarData.rightIconList!![i]");

		ToolbarViews.ToolbarRightIcon currentIcon = (ToolbarViews.ToolbarRightIcon) selected;
		Intrinsics.checkNotNullExpressionValue(data, "tvRightIcon");
		if (currentIcon.showFollowUp) {
			companion.bindRightIcon(data, currentIcon.followUp);
		} else {
			companion.bindRightIcon(data, currentIcon);
		}

		iconList = owner.rightIcons;
		Intrinsics.checkNotNull(iconList);
		// Forwarded only after rebinding, so the icon's listener runs with showFollowUp already
		// toggled.
		View.OnClickListener listener = iconList.get(position).listener;
		if (listener != null) {
			listener.onClick(v);
		}
	}

	/**
	 * Reports the tapped service address with the action key "view_ebilling". Nothing happens when
	 * the holder has no listener.
	 */
	private void openEbilling(View v) {
		final ProfileListAdapter.AccountInfoViewHolder owner = (ProfileListAdapter.AccountInfoViewHolder) this.owner;
		final ServiceAddress data = (ServiceAddress) this.data;

		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(data, "$profileListItem");

		ProfileListAdapter.ItemActionListener profileListener = owner.getListener();
		if (profileListener != null) {
			profileListener.onActionSelected(data, "view_ebilling");
		}
	}

	/**
	 * A null listener in owner makes the click a no-op, but the adapter in data must be present.
	 */
	private void openFaq(View v) {
		final FaqAdapter.FaqClickListener owner = (FaqAdapter.FaqClickListener) this.owner;
		FaqAdapter data = (FaqAdapter) this.data;
		int position = this.position;

		Intrinsics.checkNotNullParameter(data, "this$0");

		if (owner != null) {
			// Reads the item at click time, so a list changed after binding yields whatever now
			// sits at that index.
			Object faqEntry = data.faqItems.get(position);
			Intrinsics.checkNotNullExpressionValue(faqEntry, "faqDataList[position]");

			owner.onFaqClick((faq.FaqItem) faqEntry);
		}
	}

	/**
	 * Same pattern as openFaq: the optional share listener receives the promotion at position in
	 * the adapter's list.
	 */
	private void shareWayToSave(View view) {
		final WaysToSaveAdapter.OnShareClickListener owner = (WaysToSaveAdapter.OnShareClickListener) this.owner;
		final WaysToSaveAdapter data = (WaysToSaveAdapter) this.data;
		int position = this.position;

		Intrinsics.checkNotNullParameter(data, "this$0");

		if (owner != null) {
			Object promotion = data.waysToSaveDataList.get(position);
			Intrinsics.checkNotNullExpressionValue(promotion, "waysToSaveDataList[position]");

			owner.onShareClick((Promotion) promotion);
		}
	}

	private void openVehicle(View v) {
		final EVItemAdapterDelegate.EVItemClickListener owner = (EVItemAdapterDelegate.EVItemClickListener) this.owner;
		final EVItemAdapterDelegate.EVItemModule.ModuleData data = (EVItemAdapterDelegate.EVItemModule.ModuleData) this.data;

		Intrinsics.checkNotNullParameter(data, "$data");

		// Data is required, but the click listener may be absent, in which case the vehicle is not
		// looked up.
		if (owner != null) {
			owner.onVehicleClick(data.getVehicle());
		}
	}

	/**
	 * Passes the bound config entry to the adapter's module listener, if one is set. Here owner
	 * holds the adapter and data holds the entry.
	 */
	private void selectModule(View v) {
		final ModuleListAdapter data = (ModuleListAdapter) this.owner;
		final ConfigEntry owner = (ConfigEntry) this.data;

		Intrinsics.checkNotNullParameter(data, "this$0");
		Intrinsics.checkNotNullParameter(owner, "$module");

		ModuleListAdapter.OnModuleClickListener moduleListener = data.listener;
		if (moduleListener != null) {
			moduleListener.onModuleSelected(owner);
		}
	}

	/**
	 * Owner is the list of selected media and position picks one item. That item is turned into a
	 * mail attachment and opened through the module navigator, using the fragment's activity.
	 */
	private void openSelectedMedia(View v) {
		final ArrayList owner = (ArrayList) this.owner;
		int position = this.position;
		final TrackRequestDetailFragment data = (TrackRequestDetailFragment) this.data;

		Intrinsics.checkNotNullParameter(owner, "$selectedMedia");
		Intrinsics.checkNotNullParameter(data, "this$0");

		ModuleNavigator moduleNavigator = ModuleNavigator.INSTANCE;
		MailAttachment.AttachmentCreator attachmentCreator = MailAttachment.CREATOR;
		Object media = owner.get(position);
		Intrinsics.checkNotNullExpressionValue(media, "selectedMedia[media]");

		MailAttachment attachment = attachmentCreator.fromMediaItem((MediaItem) media);
		// requireActivity throws IllegalStateException if the fragment is no longer attached when
		// the click arrives.
		FragmentActivity activity = data.requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

		// The last argument is passed as false for every media item opened from this screen.
		moduleNavigator.openAttachment(attachment, activity, false);
	}
}
