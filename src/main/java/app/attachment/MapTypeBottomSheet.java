/*
 * Drives a bottom sheet with three map-type buttons: map, satellite and hybrid. The constructor
 * finds and styles the buttons. show() records the listener and the current type, marks the
 * matching button, expands the sheet and attaches click handlers, and hide() collapses the sheet
 * and detaches them. selectMapType changes mapType, the one piece of selection state, and
 * updateSelection copies it into each button's selected flag.
 */
package app.attachment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import app.account2.ClickDispatcher;
import app.base2.BaseMapFragment.MapType;
import app.billing5.ViewClickListener;
import app.util2.ThemeUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.bottomnavigation.AutoCloseBottomSheetBehavior;
import com.pelnelio.tatapower.R;

import kotlin.jvm.internal.Intrinsics;

public final class MapTypeBottomSheet {

    // -----------------------------------------------------------------------
    // Public state
    // -----------------------------------------------------------------------
    public final BottomSheetBehavior<View> behavior;

    // Currently selected map type
    public MapType mapType = MapType.MAP;

    // -----------------------------------------------------------------------
    // Views
    // -----------------------------------------------------------------------
    public final TextView mapButton;
    public final TextView satelliteButton;
    public final TextView hybridButton;
    /**
     * One callback instance is made here and attached again on each show().
     */
    public final MapSheetCollapseCallback sheetCallback;
    /**
     * Set by show() and null until then; with no listener, selectMapType still changes the state
     * but notifies no one.
     */
    public MapTypeListener listener;
    /**
     * bottomSheetView must carry a BottomSheetBehavior, or BottomSheetBehavior.from throws. A
     * missing button is allowed, because every use of each button is null-checked.
     */
    public MapTypeBottomSheet(View bottomSheetView) {
        BottomSheetBehavior<View> behavior2 = BottomSheetBehavior.from(bottomSheetView);
        Intrinsics.checkNotNullExpressionValue(behavior2, "from(bottomSheetView)");
        behavior = behavior2;
        mapButton = bottomSheetView.findViewById(R.id.tvMap);
        satelliteButton = bottomSheetView.findViewById(R.id.tvSatellite);
        hybridButton = bottomSheetView.findViewById(R.id.tvHybrid);

        sheetCallback = new MapSheetCollapseCallback(this);
        // Text colors are state lists, which can differ by view state, such as the selected flag
        // that updateSelection sets.
        if (mapButton != null) {
            ThemeUtils themeUtils = ThemeUtils.instance;
            Context context = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "bottomSheetView.context");
            mapButton.setTextColor(themeUtils.createTextColorStateList(context));
        }
        if (satelliteButton != null) {
            ThemeUtils themeUtils2 = ThemeUtils.instance;
            Context context2 = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "bottomSheetView.context");
            satelliteButton.setTextColor(themeUtils2.createTextColorStateList(context2));
        }
        if (hybridButton != null) {
            ThemeUtils themeUtils3 = ThemeUtils.instance;
            Context context3 = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "bottomSheetView.context");
            hybridButton.setTextColor(themeUtils3.createTextColorStateList(context3));
        }
        TextView mapButton2 = mapButton;
        if (mapButton2 != null) {
            ThemeUtils themeUtils4 = ThemeUtils.instance;
            Context context4 = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "bottomSheetView.context");
            mapButton2.setBackground(themeUtils4.createCardBackground(context4));
        }
        TextView satelliteButton2 = satelliteButton;
        if (satelliteButton2 != null) {
            ThemeUtils themeUtils5 = ThemeUtils.instance;
            Context context5 = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "bottomSheetView.context");
            satelliteButton2.setBackground(themeUtils5.createCardBackground(context5));
        }
        TextView hybridButton2 = hybridButton;
        if (hybridButton2 != null) {
            ThemeUtils themeUtils6 = ThemeUtils.instance;
            Context context6 = bottomSheetView.getContext();
            Intrinsics.checkNotNullExpressionValue(context6, "bottomSheetView.context");
            hybridButton2.setBackground(themeUtils6.createCardBackground(context6));
        }
    }

    // -----------------------------------------------------------------------
    // Show / hide
    // -----------------------------------------------------------------------

    /**
     * Shows the bottom sheet with [selectedMapType] highlighted,
     * remembering [listener] and wiring the button click listeners.
     */
    public final void show(MapTypeListener listener2, MapType selectedMapType) {
        // Throws if selectedMapType is null; listener2 may be null.
        Intrinsics.checkNotNullParameter(selectedMapType, "selectedMapType");
        BottomSheetBehavior<View> behavior2 = behavior;
        // Outside-touch closing is set up only when the behavior is an
        // AutoCloseBottomSheetBehavior. Enabling touch and attaching sheetCallback lets a touch
        // outside the sheet collapse it.
        if (behavior2 instanceof AutoCloseBottomSheetBehavior) {
            AutoCloseBottomSheetBehavior bottomSheetBehavior = (AutoCloseBottomSheetBehavior) behavior2;
            bottomSheetBehavior.closeListener = sheetCallback;
            bottomSheetBehavior.touchEnabled = true;
        }

        // The state is set before expanding, so the correct button is already marked when the
        // sheet appears.
        listener = listener2;
        mapType = selectedMapType;
        updateSelection();

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Click handlers are attached on every show and removed by hide, so the buttons do not
        // respond while the sheet is collapsed.
        View view = mapButton;
        if (view != null) {
            view.setOnClickListener(new ClickDispatcher(this, 23));
        }
        View view2 = satelliteButton;
        if (view2 != null) {
            view2.setOnClickListener(new app.usage3.ClickDispatcher(this, 27));
        }
        View view3 = hybridButton;
        if (view3 != null) {
            view3.setOnClickListener(new ViewClickListener(this, 20));
        }

        // A ColorDrawable of color 0 is fully transparent, which leaves each button with an empty
        // foreground.
        View view4 = mapButton;
        if (view4 != null) {
            view4.setForeground(new ColorDrawable(0));
        }
        View view5 = satelliteButton;
        if (view5 != null) {
            view5.setForeground(new ColorDrawable(0));
        }
        View view6 = hybridButton;
        if (view6 != null) {
            view6.setForeground(new ColorDrawable(0));
        }
    }

    /**
     * Hides the bottom sheet and clears button click listeners.
     */
    public final void hide() {
        // This sets STATE_COLLAPSED, not STATE_HIDDEN, matching what the outside-touch callbacks
        // set.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        View view = mapButton;
        if (view != null) {
            view.setOnClickListener(null);
        }
        View view2 = satelliteButton;
        if (view2 != null) {
            view2.setOnClickListener(null);
        }
        View view3 = hybridButton;
        if (view3 != null) {
            view3.setOnClickListener(null);
        }
    }

    /**
     * If the sheet is currently expanded, hides it and returns [true].
     * Otherwise returns [false].
     *
     * @return [true] if the sheet was expanded and was hidden; [false] otherwise.
     */
    public final boolean collapseIfExpanded() {
        // 3 is BottomSheetBehavior.STATE_EXPANDED, the state that show() sets. Any other state,
        // such as collapsed or mid-drag, returns false and changes nothing.
        if (behavior.getState() != 3) {
            return false;
        }
        hide();
        return true;
    }

    // -----------------------------------------------------------------------
    // Selection logic
    // -----------------------------------------------------------------------

    /**
     * If the selection changed, updates [mapType], refreshes button visual state
     * and notifies the listener; the sheet is hidden in any case.
     */
    public final void selectMapType(MapType newMapType) {
        // Picking the type already selected, for example MAP while mapType is MAP, skips both the
        // update and the listener call, but the sheet still hides.
        if (this.mapType != newMapType) {
            this.mapType = newMapType;
            updateSelection();
            MapTypeListener listener2 = listener;
            if (listener2 != null) {
                listener2.onMapTypeSelected(this.mapType);
            }
        }
        hide();
    }

    /**
     * Refreshes the [isSelected] state of all three map-type buttons based on [mapType].
     */
    public final void updateSelection() {
        // mapType can equal at most one of the three values, so at most one button ends up
        // selected.
        TextView textView = mapButton;
        if (textView != null) {
            textView.setSelected(mapType == MapType.MAP);
        }
        TextView textView2 = satelliteButton;
        if (textView2 != null) {
            textView2.setSelected(mapType == MapType.SATELLITE);
        }
        TextView textView3 = hybridButton;
        if (textView3 == null) {
            return;
        }
        textView3.setSelected(mapType == MapType.HYBRID);
    }

    /**
     * Receives the newly chosen type, and only when selectMapType sees a real change.
     */
    public interface MapTypeListener {
        void onMapTypeSelected(MapType mapType);
    }
}
