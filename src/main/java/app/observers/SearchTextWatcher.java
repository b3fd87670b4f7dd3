package app.observers;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.camera.capture.TaskRunnable;

/**
 * Each keystroke queues a filtering task on one background thread shared by all watchers, so tasks
 * run and finish in order.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final TrackRequestFragment owner;
    private static final ExecutorService filterExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        TrackRequestFragment fragment = owner;
        filterExecutor.execute(new TaskRunnable(charSequence, fragment, 20));
    }

    public SearchTextWatcher(TrackRequestFragment lineSearchFragment) {
        owner = lineSearchFragment;
    }

}
