/*
 * Shows a full-screen dialog that cannot be cancelled, with a tinted status icon and the detail
 * text of the MaintenanceInfo passed under the "MAINTAINANCE_DATA" argument. onViewCreated builds
 * the view, creates a fragment-scoped LoginViewModel and observes two of its LiveData for the
 * view's lifecycle. Every resume after the first calls refreshLogin, as does
 * MaintenanceRetryListener. refreshLogin waits on a worker thread for the utility configuration
 * and then asks the view model for the site status. onViewCreated must run before refreshLogin,
 * which throws while loginViewModel is unset.
 */
package app.maintenance.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.account.AppConfig;
import app.address.UtilityQuery;
import viewmodel.BaseViewModel;
import app.base2.BaseDialogFragment;
import app.billing5.ObserverRouter;
import app.changepassword.ResultObserver;
import app.clicks2.ClickDispatcher;
import app.drawable.DrawableBuilder;
import logging.ErrorLogger;
import app.login.LoginViewModel;
import app.maintenance.MaintenanceInfo;
import app.util3.AppUtils;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

public final class MaintenanceDialogFragment extends BaseDialogFragment {
    public static final Companion COMPANION = new Companion();
    /**
     * Set in onViewCreated; null when the fragment has no activity or no such argument, and then
     * the message text stays empty.
     */
    public MaintenanceInfo maintenanceData;
    /**
     * Assigned in onViewCreated; refreshLogin throws an uninitialized-property exception if it
     * runs before then.
     */
    public LoginViewModel loginViewModel;
    /**
     * Starts false; the first onResume sets it instead of checking the status.
     */
    public boolean resumedOnce;
    public DismissListener dismissListener;
    /**
     * Maps a boxed view id to its view; findCachedView fills it lazily and onDestroyView empties
     * it, so no view from a destroyed layout is returned after the view is recreated.
     */
    public LinkedHashMap viewCache = new LinkedHashMap<>();

    public static final class Companion {
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment's normal style; the app theme is applied as the dialog theme.
        setStyle(0, R.style.AppTheme);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the view for an id, first from viewCache, otherwise from the root view, storing what
     * it finds. It returns null before a view exists or when the id is absent, and such misses are
     * not stored, so a later call searches again. Example: the first lookup of R.id.tvMessage runs
     * findViewById and stores the result; the second returns it from the map.
     */
    public final View findCachedView(int id) {
        Integer numValueOf = Integer.valueOf(id);
        LinkedHashMap linkedHashMap = this.viewCache;
        View viewFindViewById = (View) linkedHashMap.get(numValueOf);
        if (viewFindViewById != null) {
            return viewFindViewById;
        }
        View view = getView();
        if (view == null || (viewFindViewById = view.findViewById(id)) == null) {
            return null;
        }
        linkedHashMap.put(numValueOf, viewFindViewById);
        return viewFindViewById;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume only marks the dialog as shown; later ones retry the check.
        if (this.resumedOnce) {
            refreshLogin();
        } else {
            this.resumedOnce = true;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and taps outside do not close the dialog, so it stays until code
            // dismisses it.
            dialog.setCancelable(false);
        }
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Stretches the dialog window to fill the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_maintenance_dialog, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Arguments are only read while the fragment is attached to an activity.
        Bundle arguments = getActivity() != null ? getArguments() : null;
        this.maintenanceData = arguments != null ? (MaintenanceInfo) arguments.getParcelable("MAINTAINANCE_DATA") : null;
        // Builds the icon background, filled with the maintenance colour from resources.
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.params.shape = 1;
        Context context = GlobalAccess.Companion.getContext();
        int color = androidx.core.content.ContextCompat.getColor(context, R.color.maintenance);
        drawableBuilder.params.solidColor = color;
        Drawable drawable = drawableBuilder.build();
        IconTextView iconTextView = (IconTextView) findCachedView(R.id.icStatus);
        if (iconTextView != null) {
            iconTextView.setBackground(drawable);
        }
        TextView textView = (SCMTextView) findCachedView(R.id.tvMessage);
        MaintenanceInfo maintenanceInfo = this.maintenanceData;
        // A null detail, or missing data, leaves the message empty.
        textView.setText(maintenanceInfo != null ? maintenanceInfo.detail : null);
        // The retry button is looked up on the passed view directly, bypassing viewCache.
        Button button = (Button) view.findViewById(R.id.btnRetry);
        if (button != null) {
            button.setOnClickListener(new ClickDispatcher(this, 28));
        }
        // Keyed to this fragment, so the same view model survives configuration changes and serves
        // later calls to refreshLogin.
        this.loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        LoginViewModel loginViewModel = this.loginViewModel;
        if (loginViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are added again in the next onViewCreated.
        loginViewModel.maintainanceLiveData.observe(getViewLifecycleOwner(), new ObserverRouter(this, 23));
        BaseViewModel loginViewModel2 = this.loginViewModel;
        if (loginViewModel2 != null) {
            loginViewModel2.sessionLiveData.observe(getViewLifecycleOwner(), new ResultObserver(this, 19));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
            throw null;
        }
    }

    /**
     * Shows a loader, fetches the utility configuration, then asks for the site status with its
     * time offset; without one the loader is closed again.
     */
    public final void refreshLogin() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            AppUtils.showLoadingDialog(activity);
        }
        int utilityId = SharedUser.getUtilityId();
        UtilityQuery utilityQuery = new UtilityQuery(utilityId, 1);
        // Load the configuration on a worker thread and wait for the result.
        ExecutorService service = Executors.newSingleThreadExecutor();
        Future future = service.submit(utilityQuery);
        // shutdown lets the submitted query finish but accepts no further tasks, so the single
        // worker thread ends once the result is ready.
        service.shutdown();
        Object result;
        try {
            // get blocks the calling thread, the main thread when called from onResume, until the
            // query returns or fails.
            result = future.get();
        } catch (InterruptedException e) {
            ErrorLogger.logException(e);
            result = null;
        } catch (ExecutionException e) {
            ErrorLogger.logException(e);
            result = null;
        }
        AppConfig appConfig = (AppConfig) result;
        if (appConfig != null) {
            String timeOffset = appConfig.getTimeOffset();
            if (timeOffset != null) {
                LoginViewModel loginViewModel = this.loginViewModel;
                if (loginViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loginViewModel");
                    throw null;
                }
                // Returns early so the loader stays shown during the status request.
                loginViewModel.fetchSiteStatus(timeOffset);
                return;
            }
        }
        // No status request follows to close the loader, so it is closed here.
        dismissProgressDialog();
    }
}
