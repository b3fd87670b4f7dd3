package app.ui.click;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import animation.FadeMediaTarget;
import animation.PasswordFieldHolder;
import com.google.mlkit.vision.demo.EntryChoiceActivity;
import com.google.mlkit.vision.demo.java.CameraXLivePreviewActivity;
import com.google.mlkit.vision.demo.java.StillImageActivity;
import com.google.mlkit.vision.demo.kotlin.LivePreviewActivity;

/**
 * Branches of another version's click listener, moved out of ClickDispatcher unchanged: nothing
 * calls these ids, and the classes they cast to (the ML Kit sample activities, FadeMediaTarget,
 * PasswordFieldHolder) exist nowhere in this app.
 */
public final class OtherVersionClickDispatcher implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public OtherVersionClickDispatcher(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {

            case 1: {
                ((FadeMediaTarget) target).handleClick();
                break;
            }

            case 2: {
                // target: PasswordFieldHolder
                PasswordFieldHolder holder = ((PasswordFieldHolder) target);
                if (holder.passwordField != null) {
                    // The caret position is read before the transformation method is swapped,
                    // because swapping it resets the cursor to the start of the field; it is put
                    // back afterwards.
                    int selectionEnd = holder.passwordField.getSelectionEnd();
                    // True when the text is currently masked, so this click reveals it; a field
                    // with no transformation method, or any other kind, gets masked instead.
                    boolean showPassword = (holder.passwordField != null && holder.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod);
                    if (showPassword) {
                        holder.passwordField.setTransformationMethod(null);
                    } else {
                        holder.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // A field with no selection reports a negative end, so the caret is only
                    // restored when there was a real position.
                    if (selectionEnd >= 0) holder.passwordField.setSelection(selectionEnd);
                    // Runs after the swap so the toggle icon reflects the new masked or revealed
                    // state.
                    holder.refreshToggleState();
                }
                break;
            }

            case 3: {
                // target: EntryChoiceActivity  (lambda target is the EntryChoiceActivity)
                EntryChoiceActivity.u((EntryChoiceActivity) target, v);
                break;
            }

            case 4: {
                // target: CameraXLivePreviewActivity  (lambda target is the CameraXLivePreviewActivity)
                CameraXLivePreviewActivity.u((CameraXLivePreviewActivity) target, v);
                break;
            }

            case 5: {
                // target: StillImageActivity  (lambda target is the StillImageActivity)
                StillImageActivity.u((StillImageActivity) target, v);
                break;
            }

            case 6: {
                // target: LivePreviewActivity  (lambda target is the LivePreviewActivity)
                LivePreviewActivity.v((LivePreviewActivity) target, v);
                break;
            }

            case 7: {
                // target: Kotlin StillImageActivity  (lambda target is the StillImageActivity)
                com.google.mlkit.vision.demo.kotlin.StillImageActivity.v(
                        (com.google.mlkit.vision.demo.kotlin.StillImageActivity) target, v);
                break;
            }

        }
    }
}
