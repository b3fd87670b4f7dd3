package app.observers;

import android.text.Editable;
import android.text.TextWatcher;

import app.camera.capture.TaskRunnable;

/**
 * Each keystroke starts a new thread for filtering, so several can run at once and finish out of
 * order.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final TrackRequestFragment owner;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        TrackRequestFragment fragment = owner;
        new Thread(new TaskRunnable(charSequence, fragment, 20)).start();
    }

    public SearchTextWatcher(TrackRequestFragment lineSearchFragment) {
        owner = lineSearchFragment;
    }

}
