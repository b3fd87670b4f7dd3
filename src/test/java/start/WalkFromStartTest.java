/*
 * Walks from the splash to a screen opened from the dashboard's More list by simulated touches,
 * checking every screen on the way. Each step dispatches a down and an up event at a control's
 * centre through its root view, then idles the main looper. After each step, assertUsable walks
 * the view tree of the activity's window and of a showing dialog, collecting faults for controls
 * that are zero size, outside the window when not inside a scrolling container, or not the first
 * clickable view a touch at their centre reaches. The reached helper repeats Android's touch order
 * itself: it tries children from highest z and, for equal z, from last drawn. Screens are built in
 * order from the intent each previous screen started, and a later step relies on the state earlier
 * steps left on the backend.
 */
package start;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.passcodeview.PassCodeView;
import com.pelnelio.scm.module.common.view.CommonActivity;
import com.pelnelio.scm.module.dashboard.view.DashboardActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.splash.view.SplashActivity;
import com.pelnelio.scm.module.splash.view.UtilityTypeActivity;
import com.pelnelio.tatapower.R;

import app.splash.SplashViewModel;
import backend.BackendServer;
import backend.LoginEndpoints;
import support.Device;
import support.Modules;
import support.Screen;
import support.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: the splash, then (behind its
 * root check) the utility screen and its sheet, the login, the code screen, the dashboard's prompt,
 * each of its tabs and a row of the More tab's list. On every screen each control shown is more
 * than 0 px, on the screen (or in a scrolling list) and the first view a touch at its centre
 * reaches; each step is a touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class WalkFromStartTest {
    @Test
    public void everyControlOnTheWayInIsShownAndReachedByATouch() throws Exception {
        // The account is registered on the server before any screen starts; SignedIn.account keeps
        // the name typed into the login below.
        BackendServer server = BackendServer.start();
        SignedIn.account = LoginEndpoints.registerUser(server, SignedIn.USER, SignedIn.MOBILE, SignedIn.CODE, "Asha Rao");
        Device.prepare();
        // The notification permission is granted before the splash is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        assertUsable(Robolectric.buildActivity(SplashActivity.class).setup().get());

        // behind the root check: the master data the splash stores, then the screen it opens
        SplashViewModel splash = new SplashViewModel();
        // The two requests run in order, and each is awaited before the next starts.
        splash.requestAllUrlInfo();
        SignedIn.await(() -> splash.allUrlInfoLiveData.getValue() != null);
        splash.requestMultilingual();
        SignedIn.await(() -> splash.multilingualLiveData.getValue() != null);
        // The utility screen is built directly rather than from an intent the splash started.
        Activity utility = Robolectric.buildActivity(UtilityTypeActivity.class).setup().get();
        assertUsable(utility);
        // The screen is checked again after this touch because the touch changes what is shown,
        // such as the sheet the class comment names.
        touch(utility.findViewById(R.id.cvPower));
        assertUsable(utility);
        touch(utility.findViewById(R.id.rbTPNODL));

        // The login is built from the intent the utility screen started after the second touch.
        Activity login = Robolectric.buildActivity(LoginActivity.class, SignedIn.awaitStarted(utility)).setup().get();
        assertUsable(login);
        SignedIn.type(login.findViewById(R.id.eltUsername), SignedIn.account);
        SignedIn.type(login.findViewById(R.id.eltPhoneNumber), SignedIn.MOBILE);
        touch(login.findViewById(R.id.btnLogin));

        Activity code = Robolectric.buildActivity(CommonActivity.class, SignedIn.awaitStarted(login)).setup().get();
        // The code view shows up only after the screen builds its content, so it is awaited before
        // the check and before setText.
        SignedIn.await(() -> code.findViewById(R.id.passCodeView) != null);
        assertUsable(code);
        ((PassCodeView) code.findViewById(R.id.passCodeView)).setText(SignedIn.CODE);
        touch(code.findViewById(R.id.btnNext));

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, SignedIn.awaitStarted(code)).setup().get();
        // Polls until the latest dialog exists and has its negative button, so the prompt is
        // checked and touched only after it is shown.
        SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative) != null);
        assertUsable(dashboard);
        Dialog prompt = ShadowDialog.getLatestDialog();
        touch(prompt.findViewById(R.id.btn_negative));
        // Touching the negative button must close the prompt; otherwise the tab touches below
        // would land on a covered screen.
        assertTrue(!prompt.isShowing());
        View root = dashboard.getWindow().getDecorView();
        for (String tab : Arrays.asList("Connect Me", "Home", "More")) {
            // Each tab label is awaited before it is touched, since Screen.find may return null
            // until it is shown.
            SignedIn.await(() -> Screen.find(root, tab) != null);
            touch(Screen.find(root, tab));
            assertUsable(dashboard);
        }
        // a row of the More tab's list opens its screen
        SignedIn.await(() -> Screen.find(root, "App Settings") != null);
        touch(Screen.find(root, "App Settings"));
        // The screen the row's touch started is checked like every earlier one.
        Activity settings = Modules.start(SignedIn.awaitStarted(dashboard));
        assertUsable(settings);
    }

    /** Touches the view's centre as a finger would (down and up on its window) and lets the app answer. */
    private static void touch(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre is the window position plus half the size: a view at (20, 100) that is 200 by
        // 48 px is touched at (120, 124).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events go to the root view so the normal dispatch finds the target, as a real touch
        // would; the up comes 50 ms after the down.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static void settle() {
        // Ten idles in a row give work posted by earlier work more chances to run before the next
        // check or touch.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    /** The activity's window and the dialog on top have no control that is 0 px, off the screen or covered. */
    private static void assertUsable(Activity activity) {
        settle();
        // Faults are collected rather than asserted one by one, so a failure lists every fault on
        // the screen.
        List<String> faults = new ArrayList<>();
        View window = activity.getWindow().getDecorView();
        check(window, window, false, faults);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog, and only while it is showing, is checked on top of the window.
        if (dialog != null && dialog.isShowing()) {
            View decor = dialog.getWindow().getDecorView();
            check(decor, decor, false, faults);
        }
        assertEquals(activity.getClass().getSimpleName() + ": " + faults, 0, faults.size());
    }

    /**
     * Walks the tree depth first; scrolls is true when some ancestor scrolls, so controls out of
     * view inside it are allowed.
     */
    private static void check(View root, View view, boolean scrolls, List<String> faults) {
        // Returning here skips the whole subtree, so children of an invisible view or a hidden
        // sheet are never checked.
        if (view.getVisibility() != View.VISIBLE || hiddenSheet(view)) {
            return;
        }
        // Only clickable views and text fields count as controls; other views are walked through
        // but not judged.
        if (view.isClickable() || view instanceof EditText) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            String name = view.getClass().getSimpleName() + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "");
            // The view is inside only when its whole rectangle lies within the root, so a view cut
            // off by one pixel counts as outside.
            boolean inside = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
            // The zero size check comes first, and each control gets at most one fault.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            } else if (!inside && !scrolls) {
                faults.add(name + " is off the screen");
            } else if (inside) {
                View reached = reached(root, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
                // A clickable descendant of the control reached at its centre still counts as
                // reaching the control.
                if (reached != view && !within(reached, view)) {
                    faults.add(name + " is covered by " + reached.getClass().getSimpleName());
                }
            }
        }
        // The scrolling flag is passed to the children only; once set it stays set for all deeper
        // views.
        boolean scrolling = scrolls || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(root, ((ViewGroup) view).getChildAt(i), scrolling, faults);
        }
    }

    /** A bottom sheet the code keeps hidden (or collapsed to nothing) till it shows it. */
    private static boolean hiddenSheet(View view) {
        // BottomSheetBehavior.from throws for a view without that behavior, so the layout params
        // are checked first.
        if (!(view.getLayoutParams() instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior() instanceof BottomSheetBehavior)) {
            return false;
        }
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(view);
        // A collapsed sheet counts as hidden only when its peek height is zero; a collapsed sheet
        // with a peek is checked.
        return sheet.getState() == BottomSheetBehavior.STATE_HIDDEN
                || sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED && sheet.getPeekHeight() == 0;
    }

    private static boolean within(View view, View ancestor) {
        // Walks up through parents until one is not a View, where the hierarchy ends.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The clickable view a touch at the point reaches first: children on top (last drawn, highest z) first. */
    private static View reached(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are half open: a point at left plus width is outside, so adjacent views never
        // both contain it.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Inserting each child at the front gives last drawn first; the sort below is
                // stable, so this order holds among equal z.
                children.add(0, ((ViewGroup) view).getChildAt(i));
            }
            // Highest z first: a raised child over an earlier drawn one is tried before it.
            children.sort(Comparator.comparing(View::getZ).reversed());
            for (View child : children) {
                View reached = reached(child, x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        // The group itself answers only if no child reached a clickable view and it is clickable;
        // otherwise null lets the caller try the next sibling.
        return view.isClickable() ? view : null;
    }
}
