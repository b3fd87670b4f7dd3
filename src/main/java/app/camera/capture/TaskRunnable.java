package app.camera.capture;

import android.app.Activity;
import android.content.Context;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Size;
import android.view.View;

import androidx.camera.view.PreviewView$a;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.mlkit.vision.demo.ScopedExecutor;
import com.pelnelio.scm.application.widget.SCMEditText;
import com.pelnelio.scm.module.chat.view.ChatActivity;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.login.view.LoginActivity$CarouselTimerTask;
import com.pelnelio.scm.module.services.model.TrackRequestResponse;
import com.pelnelio.scm.module.services.model.TrackResponseList;
import com.pelnelio.tatapower.R;

import in.dortarix.services.HyperServices;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import bindings.BindingHolder;
import capture.AnalyzerWrapper;
import capture.BufferControl;
import capture.BufferControlPipeline;
import checks.NullChecks;
import concurrent.FutureAdapter;
import app.core.GeneralUtils;
import dispatch.DeferredToolbarUpdate;
import app.electric_vehicle.charging.ChargingStationListFragment;
import app.evcharging.ChargingStationPanel;
import app.evcharging.TripPlannerFragment2;
import executors.PriorityThreadFactory;
import executors.TaskFuture;
import executors.TaskFuture$Completer;
import guard.Checks;
import loading.ValueLoader;
import app.location3.PreferredLocationDialog;
import app.redirect.RedirectionRequest;
import refs.AdapterRef;
import support.SavedRequest;
import tasks.ResultSink;
import text.TextSearch;
import app.collect2.ClientRegistry;
import toolbar.ToolbarHelper;
import app.observers.TrackRequestFragment;
import app.observers.TrackRequestFragment2;
import bindings.ChartSummaryBinding;
import viewsupport.ViewAnimator;
import viewsupport.ViewSupport;

/*
 * Runs one of several deferred actions, selected by kind, on the given target and payload.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects which branch of run() executes; any value outside 0 to 21 falls to the default
     * branch, so target and payload must match the types that branch casts to.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Each branch casts target and payload to its own types, so a mismatched pair fails with a
     * ClassCastException at run time.
     */
    @Override public final void run() {
        switch (kind) {
            case 0: {
                CaptureProcessorPipeline captureProcessorPipeline = (CaptureProcessorPipeline) target;
                androidx.camera.core.f_2 imageProxy = (androidx.camera.core.f_2) payload;
                boolean containScheme;
                // The released flag is read under the pipeline lock so a concurrent release is
                // seen before any work starts on the image.
                synchronized (captureProcessorPipeline.lock) {
                    containScheme = captureProcessorPipeline.released;
                }
                if (!containScheme) {
                    final Size imageProxySize = new Size(imageProxy.getWidth(), imageProxy.getHeight());
                    Objects.requireNonNull(captureProcessorPipeline.pipelineInput);
                    // Only the first tag key is used, so the metadata is expected to carry a
                    // single tag whose value is an Integer stage id.
                    final String tag = (String) captureProcessorPipeline.pipelineInput.getTags().tagMap.keySet().iterator().next();
                    final int stageId = (Integer) captureProcessorPipeline.pipelineInput.getTags().getTag(tag);
                    final CroppedImageProxy abstractImageProxy = new CroppedImageProxy(imageProxy, imageProxySize, captureProcessorPipeline.pipelineInput);
                    // The metadata is consumed here, so a second image without fresh metadata
                    // fails the non-null check above.
                    captureProcessorPipeline.pipelineInput = null;
                    final SettableImageBundle imageBundle = new SettableImageBundle(Collections.singletonList(stageId), tag);
                    imageBundle.addImage(abstractImageProxy);
                    // A processing failure is logged and swallowed so the steps below still clear
                    // the processing flag and finish.
                    try {
                        captureProcessorPipeline.delegate.process(imageBundle);
                    } catch (Exception e) {
                        CameraLog.error("CaptureProcessorPipeline", "Post processing image failed! " + e.getMessage());
                    }
                }
                // The processing flag is cleared whether or not the image was processed, including
                // when the pipeline was already released.
                synchronized (captureProcessorPipeline.lock) {
                    captureProcessorPipeline.processing = false;
                }
                captureProcessorPipeline.finishProcessing();
                break;
            }
            case 1: {
                androidx.camera.core.h_2 imageAnalysisAnalyzer = (androidx.camera.core.h_2) target;
                FutureAdapter.Resolver resolver = (FutureAdapter.Resolver) payload;
                imageAnalysisAnalyzer.b();
                // A null resolver is allowed; nothing is resolved then.
                if (resolver != null) {
                    resolver.resolve(null);
                }
                break;
            }
            case 2: {
                CacheEntry.Listener cacheEntry = (CacheEntry.Listener) target;
                CacheEntry.Info button = (CacheEntry.Info) payload;
                cacheEntry.onUpdate(button);
                break;
            }
            case 3: {
                BufferControl imageAnalysisBufferControl = (BufferControl) target;
                androidx.camera.core.f_2 imageProxy = (androidx.camera.core.f_2) payload;
                AnalyzerWrapper imageAnalysisAnalyzerWrapper = (AnalyzerWrapper) imageAnalysisBufferControl.analyzerWrapper;
                Objects.requireNonNull(imageAnalysisAnalyzerWrapper);
                // This branch must run on the main thread.
                ClientRegistry.checkMainThread();
                // Once the wrapper is aborted, the image is dropped without reaching the pipeline
                // executor.
                if (!imageAnalysisAnalyzerWrapper.aborted) {
                    imageAnalysisAnalyzerWrapper.verifyState();
                    imageAnalysisAnalyzerWrapper.markComplete();
                    BufferControlPipeline imageAnalysisBufferControlPipeline = imageAnalysisAnalyzerWrapper.pipeline;
                    imageAnalysisBufferControlPipeline.getExecutor().execute(new DeferredToolbarUpdate(imageAnalysisBufferControlPipeline, imageProxy, 9));
                }
                break;
            }
            case 4: {
                BufferControlPipeline imageAnalysisBufferControlPipeline = (BufferControlPipeline) target;
                boolean first;
                boolean second;
                // Exactly one of the two callbacks must be set: image only does nothing further,
                // save only dispatches, and both or neither throw.
                first = imageAnalysisBufferControlPipeline.getImageCallback() != null;
                second = imageAnalysisBufferControlPipeline.getSaveCallback() != null;
                if (first && !second) {
                    Objects.requireNonNull(imageAnalysisBufferControlPipeline.getImageCallback());
                } else {
                    if (!second || first) {
                        throw new IllegalStateException("One and only one callback is allowed.");
                    }
                    androidx.camera.core.e_2.f_2 imageProxyDispatcher = imageAnalysisBufferControlPipeline.getSaveCallback();
                    Objects.requireNonNull(imageProxyDispatcher);
                    imageProxyDispatcher.a();
                }
                break;
            }
            case 5: {
                Checks.verify(target);
                throw null;
            }
            case 6: {
                PreviewView$a previewView = (PreviewView$a) target;
                CacheEntry cacheEntry = (CacheEntry) payload;
                previewView.this$0.x.a(cacheEntry);
                break;
            }
            case 7: {
                com.google.android.material.datepicker.d_2 manualInputMode = (com.google.android.material.datepicker.d_2) target;
                String strInvalid = (String) payload;
                TextInputLayout textInputLayout = manualInputMode.q;
                DateFormat dateFormat = manualInputMode.r;
                Context context = textInputLayout.getContext();
                textInputLayout.setError(GeneralUtils.concat(context.getString(R.string.mtrl_picker_invalid_format), "\n",
                        String.format(context.getString(R.string.mtrl_picker_invalid_format_use),
                        strInvalid.replace(' ', '\u00a0')), "\n",
                        String.format(context.getString(R.string.mtrl_picker_invalid_format_example),
                        manualInputMode.b(dateFormat.format(new Date(com.google.android.material.datepicker.j0_2.f().getTimeInMillis()))))));
                com.google.android.material.datepicker.e0 inputMode = (com.google.android.material.datepicker.e0) manualInputMode;
                inputMode.y.q = inputMode.x.getError();
                inputMode.w.a();
                break;
            }
            case 8: {
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) target;
                Runnable runnable = (Runnable) payload;
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the wrapped task runs on it.
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                break;
            }
            case 9: {
                Callable callable = (Callable) target;
                TaskFuture.Callback transform = (TaskFuture.Callback) payload;
                // Any exception from the callable fails the future instead of escaping the
                // executor thread.
                try {
                    Object value = callable.call();
                    ((TaskFuture$Completer) transform).this$0.complete(value);
                }  catch (Exception e) {
                    ((TaskFuture$Completer) transform).fail(e);
                }
                break;
            }
            case 10: {
                Runnable runnable = (Runnable) target;
                TaskFuture.Callback transform = (TaskFuture.Callback) payload;
                // No value is completed here on success; only a thrown exception reaches the
                // future.
                try {
                    runnable.run();
                } catch (Exception e) {
                    ((TaskFuture$Completer) transform).fail(e);
                }
                break;
            }
            case 11: {
                ValueLoader valueLoader = (ValueLoader) target;
                ResultSink resultSink = (ResultSink) payload;
                Objects.requireNonNull(valueLoader);
                // A load failure is delivered to the sink instead of a result, so the sink always
                // receives exactly one of the two.
                try {
                    resultSink.setResult(valueLoader.load());
                } catch (Exception e) {
                    resultSink.setException(e);
                }
                break;
            }
            case 12: {
                ScopedExecutor scopedExecutor = (ScopedExecutor) target;
                Runnable runnable = (Runnable) payload;
                ScopedExecutor.a(scopedExecutor, runnable);
                break;
            }
            case 13: {
                AppBarLayout activityBinding = (AppBarLayout) target;
                ToolbarHelper.ToolbarConfig toolbarData = (ToolbarHelper.ToolbarConfig) payload;
                NullChecks.checkParameter(toolbarData, "$toolbarData");
                float f = toolbarData.marginBottom;
                WeakHashMap<View, ViewAnimator> weakHashMap = ViewSupport.animators;
                ViewSupport.Impl.applyFloat(activityBinding, f);
                break;
            }
            case 14: {
                BindingHolder binding = (BindingHolder) target;
                ChargingStationPanel panel = (ChargingStationPanel) payload;
                NullChecks.checkParameter(binding, "$this_with");
                NullChecks.checkParameter(panel, "this$0");
                ((SCMEditText) binding.searchField).addTextChangedListener((TextWatcher) panel.searchWatcherLazy.get());
                break;
            }
            case 15: {
                BindingHolder binding = (BindingHolder) target;
                ChargingStationListFragment panel = (ChargingStationListFragment) payload;
                NullChecks.checkParameter(binding, "$this_with");
                NullChecks.checkParameter(panel, "this$0");
                ((SCMEditText) binding.searchField).addTextChangedListener((TextWatcher) panel.textWatcher.get());
                break;
            }
            case 16: {
                TripPlannerFragment2 tripPlannerFragment2 = (TripPlannerFragment2) target;
                Editable editable = (Editable) payload;
                NullChecks.checkParameter(tripPlannerFragment2, "this$0");
                editable.toString();
                TripPlannerFragment2.Companion companion = TripPlannerFragment2.Companion;
                break;
            }
            case 17: {
                ChartSummaryBinding this_with = (ChartSummaryBinding) target;
                PreferredLocationDialog this$0 = (PreferredLocationDialog) payload;
                NullChecks.checkParameter(this_with, "$this_with");
                NullChecks.checkParameter(this$0, "this$0");
                SCMEditText scmEditText = (SCMEditText) this_with.edtSearch;
                PreferredLocationDialog.Companion companion = PreferredLocationDialog.Companion;
                scmEditText.addTextChangedListener(this$0.getTextWatcher());
                break;
            }
            case 18: {
                ChatActivity chatActivity = (ChatActivity) target;
                RedirectionRequest redirectionRequest = (RedirectionRequest) payload;
                NullChecks.checkParameter(chatActivity, "this$0");
                NullChecks.checkParameter(redirectionRequest, "$redirectionRequest");
                int i = ChatActivity.DEFAULT_FLAG;
                String string = redirectionRequest.workflow;
                String workflowName;
                // Matching is by string hash, so an unlisted workflow returns early; the matched
                // name is only compared and the result is not used.
                switch (string.hashCode()) {
                    case -797929246:
                        workflowName = "Update Login Email Address";
                        break;
                    case -391879357:
                        workflowName = "Payment Plan";
                        break;
                    case 15238676:
                        workflowName = "Get a copy of my bill";
                        break;
                    case 82021761:
                        workflowName = "Usage";
                        break;
                    case 436758792:
                        workflowName = "Electric Outage (only for NIPSCO)/Electric Emergency (only for NIPSCO)/Gas Outage NIPSCO (only for NIPSCO)";
                        break;
                    case 465010948:
                        workflowName = "Paperless Billing Enrollment";
                        break;
                    case 870801723:
                        workflowName = "Report A Payment";
                        break;
                    case 1018323033:
                        workflowName = "AutoPay";
                        break;
                    case 1632046057:
                        workflowName = "I want to Start, Stop or Transfer Service";
                        break;
                    case 1777160210:
                        workflowName = "Update Password";
                        break;
                    default:
                        return;
                }
                string.equals(workflowName);
                break;
            }
            case 19: {
                LoginActivity loginActivity = (LoginActivity) target;
                List list = (List) payload;
                int i2 = LoginActivity$CarouselTimerTask.initialIndex;
                NullChecks.checkParameter(loginActivity, "this$0");
                int i3 = R.id.viewPagerPhotos;
                ViewPager2 viewPager2Photos = (ViewPager2) loginActivity._$_findCachedViewById(i3);
                ViewPager2 viewPager2Photos2 = (ViewPager2) loginActivity._$_findCachedViewById(i3);
                NullChecks.checkNotNull(list);
                // Advances the carousel by one and wraps to 0 after the last page; for 3 photos,
                // page 2 goes to page 0. An empty list divides by zero.
                viewPager2Photos.setCurrentItem((viewPager2Photos2.getCurrentItem() + 1) % list.size());
                break;
            }
            case 20: {
                CharSequence charSequence = (CharSequence) target;
                TrackRequestFragment trackRequestFragment = (TrackRequestFragment) payload;
                NullChecks.checkParameter(trackRequestFragment, "this$0");
                AdapterRef<List<SavedRequest>> objectRef = new AdapterRef<>();
                objectRef.value = new ArrayList<>();
                // An empty query shows the full list itself, not a copy; otherwise a new list
                // holds items whose transaction id contains the query, compared
                // case-insensitively.
                if (TextUtils.isEmpty(charSequence)) {
                    objectRef.value = trackRequestFragment.items;
                } else {
                    Iterable<SavedRequest> modelsList = trackRequestFragment.items;

                    for(SavedRequest savedRequest: modelsList){
                        String transactionId = savedRequest.getTransactionId();
                        NullChecks.checkNotNull(charSequence);
                        if (TextSearch.contains(transactionId, charSequence, false))
                        {
                            ((List<SavedRequest>)(objectRef.value)).add(savedRequest);
                        }
                    }
                }
                Activity activity = trackRequestFragment.getActivity();
                // A fragment detached from its activity gets no update, and the filtered list is
                // discarded.
                if (activity != null) {
                    activity.runOnUiThread(new BottomSheetController(objectRef, trackRequestFragment, 25));
                }

                break;
            }
            case 21: {
                CharSequence charSequence = (CharSequence) target;
                TrackRequestFragment2 trackRequestFragment2 = (TrackRequestFragment2) payload;
                NullChecks.checkParameter(trackRequestFragment2, "this$0");
                AdapterRef<List<TrackResponseList>> objectRef = new AdapterRef<>();
                objectRef.value = new ArrayList<>();
                if (TextUtils.isEmpty(charSequence)) {
                    TrackRequestResponse trackRequestResponse = trackRequestFragment2.trackResponse;
                    // The response must be loaded before filtering; otherwise this throws as
                    // uninitialized.
                    if(trackRequestResponse==null){
                        NullChecks.throwUninitialized("arrayList");
                        throw null;
                    }

                    List<TrackResponseList> dataList = trackRequestResponse.getData();
                    boolean isAvailable;

                    if(dataList!=null){
                        isAvailable= true;
                    }else {
                        isAvailable = false;
                    }

                    // A null data list becomes an empty list, so the UI step always receives a
                    // non-null list.
                    if(isAvailable){
                        objectRef.value = dataList;
                    } else {
                        objectRef.value = new ArrayList<>();
                    }
                } else {
                    TrackRequestResponse trackRequestResponse = trackRequestFragment2.trackResponse;
                    if(trackRequestResponse==null){
                        NullChecks.throwUninitialized("arrayList");
                        throw null;
                    }

                    Iterable<TrackResponseList> dataList = trackRequestResponse.getData();

                    if(dataList!=null){
                        for(TrackResponseList trackResponseList: dataList){
                            String transactionId1 = trackResponseList.getTrasactionID();
                            boolean isContainsValue;

                            // Entries with no transaction id never match a non-empty query.
                            if(transactionId1!=null){
                                NullChecks.checkNotNull(charSequence);
                                isContainsValue = TextSearch.contains(transactionId1,charSequence,false);
                            } else{
                                isContainsValue = false;
                            }
                            if(isContainsValue){
                                ((List<TrackResponseList>)objectRef.value).add(trackResponseList);
                            }
                        }
                    }
                }

                Activity activity = trackRequestFragment2.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new BottomSheetController(objectRef, trackRequestFragment2, 27));
                }
                break;
            }
            default: {
                HyperServices.f((HyperServices) target, (Throwable) payload);
                break;
            }
        }
    }

    public TaskRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
