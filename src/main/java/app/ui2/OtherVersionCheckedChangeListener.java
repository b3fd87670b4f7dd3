/*
 * Animates a segmented group's buttons when the checked button changes. The newly checked button's
 * transition is reversed, the previous button's transition is reversed too, and the checked id is
 * stored so the next change knows which button to undo. Only then is any outside listener called.
 * The group's drawable map, last checked id and outside listener are read from and written to the
 * owner.
 */
package app.ui2;

import android.graphics.drawable.TransitionDrawable;
import android.widget.RadioGroup;

import com.pelnelio.scm.application.widget.SegmentedGroup;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Another version's SegmentedGroup branch, moved out of CheckedChangeListener unchanged: no caller
 * passes id 0 (this version's SegmentedGroup runs the same transition in its own listener), and
 * drawableMap, lastCheckedId and externalCheckedChangeListener are not members of this version's
 * SegmentedGroup.
 */
public final class OtherVersionCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Only type 0 has a branch; any other type makes this call do nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (type) {
            // SegmentedGroup
            case 0 : {
                SegmentedGroup segmentedGroup = (SegmentedGroup) owner;
                HashMap<Integer, TransitionDrawable> drawables = segmentedGroup.drawableMap;
                // The owner's drawable map must be set before the first check change, or this
                // throws.
                Intrinsics.checkNotNull(drawables);
                // Every checked id must have a drawable in the map, otherwise the null check
                // throws.
                TransitionDrawable drawable = drawables.get(checkedId);
                Intrinsics.checkNotNull(drawable);
                // Worked order: switching from button A to button B reverses B's transition, then
                // A's, then stores B's id as lastCheckedId.
                drawable.reverseTransition(200);
                // Zero means nothing was checked before, so there is no earlier drawable to
                // reverse.
                if (segmentedGroup.lastCheckedId != 0) {
                    HashMap<Integer, TransitionDrawable> previousDrawables = segmentedGroup.drawableMap;
                    Intrinsics.checkNotNull(previousDrawables);
                    // A missing drawable for the previous id is skipped quietly, unlike the new
                    // id, which throws.
                    TransitionDrawable previousDrawable = previousDrawables.get(segmentedGroup.lastCheckedId);
                    if (previousDrawable != null) {
                        // Reversing the previous button's transition returns it to its unchecked
                        // look while the new one animates forward, both over 200 ms.
                        previousDrawable.reverseTransition(200);
                    }
                }
                // Recorded after both reversals so the next change can undo this one.
                segmentedGroup.lastCheckedId = checkedId;
                RadioGroup.OnCheckedChangeListener listener = segmentedGroup.externalCheckedChangeListener;
                if (listener != null) {
                    // The outside listener runs last, after the visuals are updated.
                    listener.onCheckedChanged(group, checkedId);
                }
            } break;
        }
    }

    /**
     * listenerId picks the branch; with 0, owner must be a SegmentedGroup, or the cast fails on
     * the first change.
     */
    public OtherVersionCheckedChangeListener(Object owner, int listenerId) {
        super();
        type = listenerId;
        this.owner = owner;
    }

    /**
     * Branch selector taken from listenerId.
     */
    public final int type;
    /**
     * The object whose state the branch reads and updates.
     */
    public final Object owner;
}
