package app.observers;

import android.text.Editable;
import android.text.TextWatcher;

import app.camera.capture.TaskRunnable;

/**
 * Each keystroke starts a new thread; several filters may run concurrently and finish out of
 * order.
 */
public final class ListTextWatcher implements TextWatcher {
    public final TrackRequestFragment2 owner;

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        TrackRequestFragment2 fragment = owner;
        new Thread(new TaskRunnable(charSequence, fragment, 21)).start();
    }

    public ListTextWatcher(TrackRequestFragment2 lineSearchFragment) {
        owner = lineSearchFragment;
    }

}
