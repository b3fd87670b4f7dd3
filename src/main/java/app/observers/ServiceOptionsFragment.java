/*
 * Shows service topics or connect-me topics in a single RecyclerView. callFor is 1 by default, can
 * be overridden by the CALL_FOR argument in onCreate, and decides which list onViewCreated fetches
 * from ServiceViewModel. onRefresh creates the view model and onReset subscribes to its topic and
 * response streams, so both need the view model in place. GarvaVioLauncher reads callFor when a
 * topic is chosen, and TopicActionListener repeats the fetch after a connection failure.
 */
package app.observers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import app.util2.ModuleMenu;

import app.base2.BasePickerFragment;
import app.base2.ToolbarBuilder;
import app.footprint2.ResponseObserver;
import app.model3.ApiResponse;
import app.service.ServiceViewModel;
import app.model.ActionCallback;
import app.maintenance.ui.NoConnectionDialogFragment;
import viewmodel.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceOptionsFragment extends BasePickerFragment {

    /**
     * Assigned in onRefresh; every fetch path throws the uninitialized-property exception if it is
     * still null.
     */
    public ServiceViewModel serviceViewModel;
    /**
     * A value of 1 fetches service topics and 2 fetches connect-me topics with the argument "0";
     * any other value fetches nothing in onViewCreated.
     */
    public int callFor;
    /**
     * Maps a view id to the view found for it; onDestroyView and clearViewCache empty it, so views
     * from a destroyed hierarchy are not handed out again.
     */
    public LinkedHashMap viewCache;

    public static final class NoOpCallback implements ActionCallback {
        @Override
        public void onAction() {
        }
    }

    /**
     * Retry handler for the no-connection dialog; it reruns the same fetch that onViewCreated
     * chose, keyed by the failed response's request name.
     */
    public static final class TopicActionListener implements NoConnectionDialogFragment.RetryListener {
        public final ApiResponse response;
        public final ServiceOptionsFragment fragment;

        public TopicActionListener(ApiResponse apiResponse, ServiceOptionsFragment serviceOptionsFragment) {
            this.response = apiResponse;
            this.fragment = serviceOptionsFragment;
        }

        @Override
        public void onRetry() {
            String requestName = this.response.requestName;
            // GET_SERVICE_TOPIC matches callFor 1 and GET_CONNECT_ME_TOPIC matches callFor 2; for
            // any other request name the retry does nothing.
            if (Intrinsics.areEqual(requestName, "GET_SERVICE_TOPIC")) {
                this.fragment.hideLoader();
                ServiceViewModel servicesViewModel = this.fragment.serviceViewModel;
                if (servicesViewModel != null) {
                    servicesViewModel.fetchServiceTopics();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("serviceViewModel");
                    throw null;
                }
            } else if (Intrinsics.areEqual(requestName, "GET_CONNECT_ME_TOPIC")) {
                this.fragment.hideLoader();
                ServiceViewModel servicesViewModel2 = this.fragment.serviceViewModel;
                if (servicesViewModel2 != null) {
                    servicesViewModel2.fetchTopics("0");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("serviceViewModel");
                    throw null;
                }
            }
        }
    }

    public ServiceOptionsFragment() {
        this.callFor = 1;
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    // Only the options list is ever cached; the id argument is not consulted.
    public View findCachedView(int viewId) {
        Integer key = Integer.valueOf(R.id.rcvOptions);
        View view = (View) viewCache.get(key);
        if (view != null) return view;
        // Before the view is created, or after it is destroyed, getView() is null, and null is
        // returned without caching anything.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View foundView = view2.findViewById(R.id.rcvOptions);
        if (foundView == null) {
            return null;
        }
        viewCache.put(key, foundView);
        return foundView;
    }

    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    @Override
    public ToolbarBuilder.ToolbarConfig getHeaderConfig() {
        // When nested inside another fragment this returns null, so the screen supplies no toolbar
        // of its own; standalone, the title comes from the NEW_SERVICE_REQUEST module entry.
        if (getParentFragment() != null) {
            return null;
        }
        ToolbarBuilder.ToolbarConfig headerConfig = BasePickerFragment.buildToolbarHeader$default(this, ModuleMenu.INSTANCE.getModuleTitle("NEW_SERVICE_REQUEST"), null, null, false, 14, null);
        ToolbarBuilder.ToolbarConfig.withDefaultMargin(headerConfig);
        return headerConfig;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The current callFor serves as the default, so a missing key keeps 1.
            this.callFor = arguments.getInt("com.pelnelio.scm.CALL_FOR", this.callFor);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_with_rcv, container, false);
    }

    @Override
    public void onReset() {
        ServiceViewModel servicesViewModel = this.serviceViewModel;
        if (servicesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceViewModel");
            throw null;
        }
        // Topics are observed with SwitchingObserver mode 0 and generic responses with
        // ResponseObserver; passing this fragment as LifecycleOwner ties both observers to its
        // lifecycle.
        servicesViewModel.getTopics().observe(this, new SwitchingObserver(this, 0));
        BaseViewModel baseViewModel = this.serviceViewModel;
        if (baseViewModel != null) {
            baseViewModel.responseLiveData.observe(this, new ResponseObserver(this, 22));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("serviceViewModel");
            throw null;
        }
    }

    @Override
    public void onRefresh() {
        this.serviceViewModel = new ViewModelProvider(this).get(ServiceViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // After the first lookup the next two hit the cache; each result is null-checked because
        // findCachedView returns null when there is no view.
        RecyclerView rcvOptions = (RecyclerView) findCachedView(R.id.rcvOptions);
        if (rcvOptions != null) {
            rcvOptions.setHasFixedSize(true);
        }
        RecyclerView rcvOptions2 = (RecyclerView) findCachedView(R.id.rcvOptions);
        if (rcvOptions2 != null) {
            rcvOptions2.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        }
        RecyclerView rcvOptions3 = (RecyclerView) findCachedView(R.id.rcvOptions);
        if (rcvOptions3 != null) {
            android.support.v4.media.MiscUtils.useDefaultItemAnimator(rcvOptions3);
        }
        // Each fetch hides the loader before calling the view model, as the retry path in
        // TopicActionListener also does.
        int callFor = this.callFor;
        if (callFor != 1) {
            if (callFor == 2) {
                hideLoader();
                ServiceViewModel servicesViewModel = this.serviceViewModel;
                if (servicesViewModel != null) {
                    servicesViewModel.fetchTopics("0");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("serviceViewModel");
                    throw null;
                }
            }
        } else {
            hideLoader();
            ServiceViewModel servicesViewModel2 = this.serviceViewModel;
            if (servicesViewModel2 != null) {
                servicesViewModel2.fetchServiceTopics();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("serviceViewModel");
                throw null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after super.onDestroyView, so the next view created for this
        // fragment is looked up afresh.
        this.viewCache.clear();
    }
}
