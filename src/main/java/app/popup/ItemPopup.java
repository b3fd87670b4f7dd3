/*
 * Shows a drop-down list of MenuItem2 entries under an anchor view. On its first call, show builds
 * a PopupWindow holding a CardView that wraps a RecyclerView and keeps it. Every call then
 * rebuilds the adapter from the current items and shows the window at the given gravity and
 * xOffset. Item clicks go to itemSelectListener through a MenuItemAdapter registered for view type
 * 1. Two margin values come from the provider objects defined at the end of the class.
 */
package app.popup;

import android.content.Context;
import android.support.v4.media.SharedHelpers;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemAdapter;
import app.adapter.ItemTypeRegistry;
import app.core2.Preconditions;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.support.types.Lazy2;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemPopup {

    /**
     * Built from SmallMarginProvider; the provider reads its dimension only when invoked.
     */
    public final Lazy2 smallMargin$delegate;
    /**
     * Built from LargeMarginProvider in the same way.
     */
    public final Lazy2 largeMargin$delegate;
    /**
     * Read from resources at construction and applied to the card only when the window is first
     * created, so changing it after the first show has no visible effect.
     */
    public float cornerRadius;
    /**
     * Defaults to END; each show call overwrites it with the gravity passed in.
     */
    public int gravity;
    /**
     * Read again on every updateAdapter call, so edits made after showing appear on the next show.
     */
    public ArrayList<MenuItem2> items;
    /**
     * Attached only when the window is first created; assigning it after the first show does not
     * reach the window.
     */
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Read in updateAdapter, so a new listener takes effect from the next show.
     */
    public HelpMenuPopup.MenuItemCallback itemSelectListener;
    public String text;
    public PopupWindow popupWindow;
    public final Context context;
    public View anchorView;

    public TextView titleView;

    public RecyclerView recyclerView;
    public CardView cardView;

    /**
     * Horizontal offset passed to showAsDropDown; it stays 0 unless set.
     */
    public int xOffset;

    public ItemPopup(Context context, View anchorView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(anchorView, "anchorView");
        this.context = context;
        this.anchorView = anchorView;
        this.cornerRadius = SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.card_corner_radius);
        this.gravity = Gravity.END;
        this.items = new ArrayList<>();
        this.text = "";
        this.largeMargin$delegate = Preconditions.lazy(LargeMarginProvider.INSTANCE);
        this.smallMargin$delegate = Preconditions.lazy(SmallMarginProvider.INSTANCE);
    }

    /**
     * Wraps each item in a ModuleData, registers MenuItemAdapter under view type 1 and sets a new
     * ItemAdapter, so three items give three rows. Before the first show, recyclerView is null:
     * the list is still built, but no adapter is set.
     */
    public final void updateAdapter() {
        ArrayList list = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            // A null entry in items throws here, before any adapter is built.
            Intrinsics.checkNotNullExpressionValue(item, "item");
            MenuItemAdapter.MenuItemViews.ModuleData menuItem = new MenuItemAdapter.MenuItemViews.ModuleData((MenuItem2) item);
            list.add(menuItem);
        }

        RecyclerView rv = this.recyclerView;
        if (rv != null) {
            ItemTypeRegistry registry = new ItemTypeRegistry();
            HelpMenuPopup.MenuItemCallback cb = this.itemSelectListener;
            MenuItemAdapter delegate = new MenuItemAdapter(cb);
            registry.register(1, delegate);
            ItemAdapter adapter = new ItemAdapter(list, registry);
            rv.setAdapter(adapter);
        }
    }

    /**
     * Shows the list under the anchor, aligned by gravity; the window (a card holding the list) is
     * made on the first call and kept for later ones.
     */
    public final void show(int gravity) {
        this.gravity = gravity;
        if (this.popupWindow == null) {
            this.cardView = new CardView(this.context);
            this.cardView.setRadius(this.cornerRadius);
            this.recyclerView = new RecyclerView(this.context);
            this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
            this.cardView.addView(this.recyclerView);
            // Sized to wrap its content; the final true makes the window focusable.
            this.popupWindow = new PopupWindow(this.cardView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            this.popupWindow.setOnDismissListener(this.dismissListener);
        }
        // Runs on every show, so the list always reflects the current items and listener.
        updateAdapter();
        this.popupWindow.showAsDropDown(this.anchorView, this.xOffset, 0, gravity);
    }

    /**
     * Returns false before the first show as well as after the window has been dismissed.
     */
    public final boolean isPopupShowing() {
        PopupWindow popwin = this.popupWindow;
        if (popwin != null) {
            Intrinsics.checkNotNull(popwin);
            if (popwin.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public static final class SmallMarginProvider extends Lambda implements Function0 {
        public static final SmallMarginProvider INSTANCE = new SmallMarginProvider();

        public SmallMarginProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The cast drops any fractional pixels; for example, 8.75 becomes 8.
            return (int) SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_8dp);
        }
    }

    public static final class LargeMarginProvider extends Lambda implements Function0 {
        public static final LargeMarginProvider INSTANCE = new LargeMarginProvider();

        public LargeMarginProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return (int) SharedHelpers.getDimension(GlobalAccess.instance, R.dimen.margin_150dp);
        }
    }
}
