package com.pelnelio.scm.application.widget.flexbox_radiogroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.flexbox.FlexboxLayout;

import resources.StyleableAttrs;

/**
 * A FlexboxLayout that keeps at most one direct RadioButton child checked, so radio choices can
 * wrap across lines the way a RadioGroup would not.
 */
public class FlexBoxRadioGroup extends FlexboxLayout {

    /**
     * Set while the group itself changes check states, so the child listener ignores those changes.
     */
    public boolean ignoreCheckChanges = false;
    /**
     * Holds View.NO_ID while nothing is checked; this is what getCheckedRadioButtonId returns.
     */
    public int checkedId = View.NO_ID;
    /**
     * Callback notified when the checked button of this group changes.
     */
    public OnCheckedChangeListener checkedChangeCallback;
    /**
     * {@link CompoundButton.OnCheckedChangeListener} for listening to the checked change of a button in this group.
     */
    public FlexBoxRadioGroup.CheckedChangeListener checkedListener;
    /**
     * {@link ViewGroup.OnHierarchyChangeListener} for change of hierarchy within this group, i.e. addView and removeView.
     */
    public HierarchyChangeForwarder hierarchyListener;


    /**
     * Creates a new {@link FlexBoxRadioGroup}.
     *
     * @param context The context of the current state of the application.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public FlexBoxRadioGroup(
            Context context, AttributeSet attrs) {
        super(context, attrs);
        // The checked button named in XML is only stored here, because the child buttons do not
        // exist yet; onFinishInflate checks it.
        TypedArray attributes = context.obtainStyledAttributes(
                attrs, StyleableAttrs.checkedButtonIdAttrs);
        int checkedId =
                attributes.getResourceId(
                        0 /* checkedButtonIdIndex */, View.NO_ID);
        if (checkedId != View.NO_ID) {
            this.checkedId = checkedId;
        }
        attributes.recycle();


        checkedListener = new FlexBoxRadioGroup.CheckedChangeListener();
        hierarchyListener = new HierarchyChangeForwarder();
        // The forwarder goes in through super, because the overridden setter below only changes
        // the forwarder's delegate and never replaces the forwarder itself.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }


    /**
     * Every change to the recorded selection goes through here, so the callback fires once per
     * change, including when the selection is cleared to View.NO_ID.
     */
    private void setCheckedId(int checkedId) {
        this.checkedId = checkedId;

        if (checkedChangeCallback != null) {
            checkedChangeCallback.onCheckedChanged(this, checkedId);
        }
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Only RadioButtons take part in the selection; other children are added unchanged.
        if (!(child instanceof RadioButton)) {
            super.addView(child, index, params);
            return;
        }
        RadioButton button = (RadioButton) child;
        // A button that arrives already checked takes over the selection, and the earlier one is
        // unchecked with the child listener muted. The callback fires before the button is
        // attached.
        if (button.isChecked()) {
            ignoreCheckChanges = true;
            if (checkedId != View.NO_ID) {
                setButtonChecked(checkedId, false);
            }
            ignoreCheckChanges = false;
            setCheckedId(button.getId());
        }
        super.addView(child, index, params);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children are inflated, so findViewById can reach the button named by the
        // XML attribute.
        if (checkedId != View.NO_ID) {
            ignoreCheckChanges = true;
            setButtonChecked(checkedId, true);
            ignoreCheckChanges = false;
            setCheckedId(checkedId);
        }

    }

    @Override
    public final void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports itself as a RadioGroup so accessibility services treat the buttons as one set of
        // choices.
        event.setClassName(RadioGroup.class.getName());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RadioGroup.class.getName());

    }


    /**
     * Register a callback to be invoked when a child view is added to or removed from this group.
     *
     * @param listener the callback to call on hierarchy change
     */
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        hierarchyListener.delegate = listener;
    }


    public final void clearCheck() {
        if (checkedId != View.NO_ID) {
            ignoreCheckChanges = true;
            setButtonChecked(checkedId, false);
            ignoreCheckChanges = false;
        }
        setCheckedId(View.NO_ID);
    }


    /**
     * Ids that find no view, or find a view that is not a RadioButton, are ignored.
     */
    public final void setButtonChecked(int checkedId, boolean checked) {
        View checkedView = findViewById(checkedId);
        if (checkedView != null && checkedView instanceof RadioButton) {
            RadioButton button = (RadioButton) checkedView;
            button.setChecked(checked);
        }
    }

    /**
     * Updates the recorded id and fires the callback without changing any button's checked state.
     */
    public static void selectId(FlexBoxRadioGroup group, int id) {
        group.setCheckedId(id);
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof FlexboxLayout.LayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new RadioLayoutParams();
    }

    /**
     * Returns the identifier of the selected button in this group.
     * Upon empty selection, the returned value is -1.
     *
     * @return the unique id of the selected button in this group
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        checkedChangeCallback = listener;
    }

    public static final class RadioLayoutParams extends FlexboxLayout.LayoutParams {

        public RadioLayoutParams() {
            super(WRAP_CONTENT, WRAP_CONTENT);
        }

        @Override
        public final void setBaseAttributes(final TypedArray a,
                                            final int widthAttr, final int heightAttr) {

            // Missing width or height falls back to WRAP_CONTENT. The two-argument
            // getLayoutDimension would throw when the attribute is absent.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = WRAP_CONTENT;
            }
        }

    }

    /**
     * Listener set on every child button; unchecks the previously checked button and records the new one.
     */
    public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {


        @Override
        public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Changes made by the group itself are muted with this flag, so unchecking the old
            // button does not re-enter this method.
            if (ignoreCheckChanges) {
                return;
            }

            ignoreCheckChanges = true;
            if (checkedId != View.NO_ID) {
                setButtonChecked(checkedId, false);

            }

            ignoreCheckChanges = false;

            int id = buttonView.getId();
            selectId(FlexBoxRadioGroup.this, id);
        }

    }

    public final class HierarchyChangeForwarder implements OnHierarchyChangeListener {

        public OnHierarchyChangeListener delegate;

        @Override
        public final void onChildViewAdded(View parent, View child) {
            // Only direct RadioButton children are wired up; views added deeper down are passed on
            // to the delegate untouched.
            if (parent == FlexBoxRadioGroup.this && child instanceof RadioButton) {

                int id = child.getId();
                // If the child has no ID, generate one.
                if (id == View.NO_ID) {
                    // The button needs an id, because the selection is stored and looked up by id.
                    id = child.hashCode();
                    child.setId(id);

                }

                ((RadioButton) child).setOnCheckedChangeListener(checkedListener);
            }

            if (delegate != null) {
                delegate.onChildViewAdded(parent, child);
            }
        }

        @Override
        public final void onChildViewRemoved(View parent, View child) {
            // Detaching the listener stops a removed button from changing this group's selection.
            if (parent == FlexBoxRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (delegate != null) {
                delegate.onChildViewRemoved(parent, child);
            }
        }


    }


    /**
     * Interface definition for a callback to be invoked when the checked button changes
     * in a {@link FlexBoxRadioGroup}.
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlexBoxRadioGroup layoutRadioGroup, int checkedId);
    }

}
