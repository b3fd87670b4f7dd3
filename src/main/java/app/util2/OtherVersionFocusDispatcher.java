package app.util2;

import android.view.View;

/**
 * Another version's branch of FocusDispatcher, moved out unchanged: no caller passes type 0, and
 * AppUtils has no handleFocusGained or handleFocusLost in this version.
 */
public final class OtherVersionFocusDispatcher implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only type 0 reacts. Any other type ignores focus changes.
        switch (type) {
            case 0: {
                // With type 0 the target must be a View, or this cast throws.
                View targetView = (View) target;
                // The stored target is handled, not the view whose focus changed.
                if (hasFocus) {
                    AppUtils.handleFocusGained(targetView);
                } else {
                    AppUtils.handleFocusLost(targetView);
                }
                return;
            }
        }
    }

    public OtherVersionFocusDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
