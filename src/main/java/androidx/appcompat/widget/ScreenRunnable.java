/*
 * Runs one of two UI steps chosen by the kind given at construction. Kind 15 hides a text-to-pay
 * fragment's progress bar, and kind 16 fills the login screen's module list with an adapter whose
 * picks go to a LoginNavigationListener. target must be the type its kind expects, or the cast
 * throws ClassCastException, and any other kind throws IllegalArgumentException.
 */
package androidx.appcompat.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.billing5.TextToPayFragment;
import app.help.LoginNavigationListener;
import app.help.ModuleListAdapter;
import app.util2.AppUtils;
import app.util2.ModuleMenu;

import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.tatapower.R;

/**
 * The app's merged Runnable under an obfuscated appcompat name: the kind picks what runs once the
 * posting view is laid out (or its delay has passed).
 */
public final class ScreenRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ScreenRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                // Text to pay: the progress bar shown on opening goes once the delay has passed.
                View progressBar = ((TextToPayFragment) target).findCachedView(R.id.progressBar);
                AppUtils.setGone(progressBar);
                return;
            }
            case 16: {
                // Login: the pre-login module grid, sized from the laid-out list's width.
                LoginActivity activity = (LoginActivity) target;
                // The list is not null-checked, so a layout without rcvBottomList throws
                // NullPointerException on the next line.
                RecyclerView list = activity.findViewById(R.id.rcvBottomList);
                // list.getWidth() is 0 before layout, so the grid is sized correctly only once the
                // list has been measured.
                ModuleListAdapter adapter = new ModuleListAdapter(activity, ModuleMenu.INSTANCE.getMenuItemsForUser(), list.getWidth());
                adapter.listener = new LoginNavigationListener(activity);
                list.setAdapter(adapter);
                return;
            }
            default:
                throw new IllegalArgumentException("ScreenRunnable: unknown kind " + kind);
        }
    }
}
