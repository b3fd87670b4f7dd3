/*
 * A bottom navigation bar built from a list of NavItem objects. setMenuItems replaces the list,
 * and rebuildMenu creates one NavItemView per item, all sharing one click dispatcher. Id-keyed
 * maps let setSelected move the checked state between views. Cells split the bar's measured width
 * equally and are resized on every size change, because the width can still be zero when items are
 * first built.
 */
package com.pelnelio.scm.application.widget.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.tatapower.R;

import navigation.NavItem;
import navigation.NavItemView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import animation.ClickDispatcher;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class SCMBottomNavigationView extends LinearLayout {

    public static final int DEFAULT_POSITION;
    public int cellWidth;
    /**
     * Starts at 1 so the width division never divides by zero; an emptied menu keeps the previous
     * count.
     */
    public int itemCount = 1;
    public final ArrayList<NavItem> menuItems;
    /**
     * Both maps are keyed by NavItem.id and filled together; items with a duplicate id share one
     * entry, with the later item winning, though both views are still added.
     */
    public ConcurrentHashMap<String, NavItem> itemsById;
    public ConcurrentHashMap<String, NavItemView> viewsById;
    public NavItem selectedMenuItem;
    public ItemSelectionListener itemSelectionListener;
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 15);

    static {
        DEFAULT_POSITION = 0;
    }

    public SCMBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menuItems = new ArrayList();
        itemsById = new ConcurrentHashMap();
        viewsById = new ConcurrentHashMap();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        Intrinsics.checkNotNullExpressionValue(LayoutInflater.from(context), "from(context)");
        TypedValue typedValue = new TypedValue();
        // navBarColor is used only when it resolves to a color integer; a missing attribute or a
        // drawable reference falls back to white.
        context.getTheme().resolveAttribute(R.attr.navBarColor, typedValue, true);
        int background = Color.WHITE;
        if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            background = typedValue.data;
        }
        setBackground(new ColorDrawable(background));
        setElevation(AppUtils.dpToPx(16, context));
        setGravity(Gravity.TOP);
        // The list is still empty here, so no item views are added.
        rebuildMenu();
        addOnLayoutChangeListener(new CellWidthLayoutListener(this));
    }

    private final void setCellWidth(View view) {
        // Expects layout params to exist already; rebuildMenu sets them before calling this.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = cellWidth;
        view.setLayoutParams(params);
    }

    public final void recalculateCellWidth() {
        if (this.menuItems.size() > 0) {
            this.itemCount = this.menuItems.size();
        }
        // Example: a width of 1080 over 4 items gives cells of 270; integer division drops the
        // remainder, so 1080 over 7 gives 154 and leaves 2 pixels unused.
        this.cellWidth = getMeasuredWidth() / this.itemCount;
    }

    public final void updateCellWidths() {
        Iterator it = this.viewsById.values().iterator();
        while (it.hasNext()) {
            View view = (View) it.next();
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            setCellWidth(view);
        }
    }

    public final void selectFirstItem() {
        if (this.menuItems.isEmpty()) {
            return;
        }
        // The first item is checked and reported even if it was already selected.
        setSelected(CollectionsKt.first(this.menuItems).id);

        if (this.itemSelectionListener != null) {
            itemSelectionListener.onItemSelected(CollectionsKt.first(this.menuItems));
        }
    }

    public final void rebuildMenu() {
        // Before the first layout the measured width is 0, so cells start 0 wide until
        // onSizeChanged recomputes them.
        recalculateCellWidth();
        // Only child views are removed here; the id maps are cleared by setMenuItems before it
        // calls this.
        removeAllViews();
        int size = this.menuItems.size();
        for (int index = 0; index < size; index++) {
            Object obj = this.menuItems.get(index);
            Intrinsics.checkNotNullExpressionValue(obj, "menuItems[index]");
            NavItem navItem = (NavItem) obj;
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            NavItemView navItemView = new NavItemView(context);
            // The MATCH_PARENT width is replaced by cellWidth in setCellWidth below.
            navItemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            navItemView.bind(navItem);
            navItemView.setTag(navItem.id);

            // If several items are flagged as selected, the last one becomes selectedMenuItem.
            if (navItem.selected) {
                selectedMenuItem = navItem;
            }

            navItemView.setOnClickListener(clickListener);
            addView(navItemView);
            itemsById.put(navItem.id, navItem);
            viewsById.put(navItem.id, navItemView);
            setCellWidth(navItemView);
        }
    }

    @Override
    public final void onSizeChanged(int i, int j, int k, int k1) {
        super.onSizeChanged(i, j, k, k1);
        GlobalAccess.GlobalAccessCompanion globalAccess = GlobalAccess.Companion;
        // Throws NullPointerException if the global instance has not been set up.
        Intrinsics.checkNotNull(GlobalAccess.instance);
        recalculateCellWidth();
        updateCellWidths();
    }

    public final void setMenuItems(ArrayList<NavItem> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // All three collections are cleared first so that ids from the previous menu cannot linger
        // in the maps.
        this.menuItems.clear();
        this.itemsById.clear();
        this.viewsById.clear();
        this.menuItems.addAll(items);
        rebuildMenu();
    }

    public final void setSelected(String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        NavItemView view = this.viewsById.get(itemId);
        // An id with no view is ignored, and the current selection stays.
        if (view != null) {
            if (this.selectedMenuItem != null) {
                NavItemView view1 = this.viewsById.get(this.selectedMenuItem.id);
                if (view1 != null) {
                    view1.setChecked(false);
                }
            }
            NavItemView view2 = this.viewsById.get(itemId);
            if (view2 != null) {
                view2.setChecked(true);
            }
            // Selecting the current id again unchecks and then rechecks the same view.
            this.selectedMenuItem = this.itemsById.get(itemId);
        }
    }

    public final NavItem getSelectedItem() {
        return this.selectedMenuItem;
    }

    public final void setItemSelectionListener(ItemSelectionListener itemSelectionListener) {
        this.itemSelectionListener = itemSelectionListener;
    }

    public interface ItemSelectionListener {
        void onItemClick(NavItem item);

        void onItemSelected(NavItem item);
    }
}
