/*
 * Treats the keyboard's Next and Done actions on a text field as the end of input. It clears the
 * field's focus, hides the keyboard and hands focus to the root layout of the fragment's binding,
 * and it leaves other actions alone.
 */
package app.feedback2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.databinding.FragmentWelteRenBinding;
import app.util2.AppUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final WelteRenFragment fragment;
    public final app.databinding.FragmentWelteRenBinding binding;

    public SearchEditorActionListener(WelteRenFragment fragment, app.databinding.FragmentWelteRenBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        if (actionId != EditorInfo.IME_ACTION_NEXT && actionId != EditorInfo.IME_ACTION_DONE) {
            handled = false;
        } else {
            textView.clearFocus();
            // The value is unused; requireContext only serves to throw IllegalStateException if
            // the fragment has lost its host.
            this.fragment.requireContext();
            AppUtils.hideKeyboard(textView);
            this.binding.rootLayout.requestFocus();
            // True tells the TextView the action is consumed, so no default Next or Done behaviour
            // follows.
            handled = true;
        }
        return handled;
    }
}
