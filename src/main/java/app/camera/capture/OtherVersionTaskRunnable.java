/*
 * Runs one of several unrelated small tasks, picked by kind. Each task reads its receiver from
 * target and its argument from payload, and casts both to the types that kind expects. The
 * constructor only stores the three values. run() switches on kind once per call, so the same
 * instance repeats its task every time it is run. A kind with no case does nothing. A target or
 * payload of the wrong type fails with a ClassCastException at the first cast of its branch.
 */
package app.camera.capture;

import android.text.TextWatcher;

import com.pelnelio.scm.application.widget.SCMEditText;

import app.electric_vehicle.charging.ChargingStationListFragment;
import app.evcharging.ChargingStationPanel;
import bindings.BindingHolder;
import checks.NullChecks;
import android.content.Context;
import android.os.StrictMode;
import android.util.Size;
import androidx.camera.view.PreviewView$a;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.textfield.TextInputLayout;
import com.google.mlkit.vision.demo.ScopedExecutor;
import com.pelnelio.scm.module.login.view.LoginActivity;
import com.pelnelio.scm.module.login.view.LoginActivity$CarouselTimerTask;
import com.pelnelio.tatapower.R;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import capture.AnalyzerWrapper;
import capture.BufferControl;
import capture.BufferControlPipeline;
import concurrent.FutureAdapter;
import app.core.GeneralUtils;
import dispatch.DeferredToolbarUpdate;
import executors.PriorityThreadFactory;
import executors.TaskFuture;
import executors.TaskFuture$Completer;
import guard.Checks;
import loading.ValueLoader;
import tasks.ResultSink;
import app.collect2.ClientRegistry;

/**
 * Branches of another version's merged runnable, moved out of TaskRunnable unchanged: kind 14's
 * only caller is ChargingStationPanel (left out), nothing calls kind 15, and bindings.BindingHolder
 * with its searchField exists nowhere in this app. Kinds 0 to 12 and 19 (CameraX capture internals,
 * another version's LoginActivity carousel) are built by no caller and name classes that exist nowhere.
 */
public final class OtherVersionTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); any value outside the listed cases makes run() a no-op.
     */
    public final int kind;
    /**
     * The receiver of the chosen task; each branch casts it to a different type, so it must match
     * kind.
     */
    public final Object target;
    /**
     * The argument of the chosen task; it may be null only where a branch checks for that (kind
     * 1).
     */
    public final Object payload;

    /**
     * Arguments come in the order target, payload, kind, which differs from the field order above.
     */
    public OtherVersionTaskRunnable(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override public final void run() {
        switch (kind) {
            case 14: {
                // The binding is the receiver and the panel supplies the watcher that the search
                // field gets.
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
                    // The size is read from the incoming image before it is wrapped, so the
                    // cropped proxy keeps the full width and height.
                    final Size imageProxySize = new Size(imageProxy.getWidth(), imageProxy.getHeight());
                    Objects.requireNonNull(captureProcessorPipeline.pipelineInput);
                    // Only the first tag key is used, so the metadata is expected to carry a
                    // single tag whose value is an Integer stage id.
                    final String tag = (String) captureProcessorPipeline.pipelineInput.getTags().tagMap.keySet().iterator().next();
                    final int stageId = (Integer) captureProcessorPipeline.pipelineInput.getTags().getTag(tag);
                    // The wrapper combines the image, its size and the pending metadata, which is
                    // why the metadata must still be non-null here.
                    final CroppedImageProxy abstractImageProxy = new CroppedImageProxy(imageProxy, imageProxySize, captureProcessorPipeline.pipelineInput);
                    // The metadata is consumed here, so a second image without fresh metadata
                    // fails the non-null check above.
                    captureProcessorPipeline.pipelineInput = null;
                    // The bundle is keyed by the same tag and holds exactly one stage id, the one
                    // read from that tag, so it matches the single image added next.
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
                // Called only after the flag is cleared and outside the lock, for both the
                // processed and the released paths.
                captureProcessorPipeline.finishProcessing();
                break;
            }
            case 1: {
                androidx.camera.core.h_2 imageAnalysisAnalyzer = (androidx.camera.core.h_2) target;
                FutureAdapter.Resolver resolver = (FutureAdapter.Resolver) payload;
                // The analyzer call completes before the resolver is touched, so anything waiting
                // on the resolver is released only after it returns.
                imageAnalysisAnalyzer.b();
                // A null resolver is allowed; nothing is resolved then.
                if (resolver != null) {
                    // Resolves with a null value; the resolution itself is the signal, not the
                    // value.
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
                // A null wrapper throws a NullPointerException before the main-thread check or any
                // state change.
                Objects.requireNonNull(imageAnalysisAnalyzerWrapper);
                // This branch must run on the main thread.
                ClientRegistry.checkMainThread();
                // Once the wrapper is aborted, the image is dropped without reaching the pipeline
                // executor.
                if (!imageAnalysisAnalyzerWrapper.aborted) {
                    // verifyState runs before markComplete, so the state is checked before the
                    // wrapper records completion.
                    imageAnalysisAnalyzerWrapper.verifyState();
                    imageAnalysisAnalyzerWrapper.markComplete();
                    BufferControlPipeline imageAnalysisBufferControlPipeline = imageAnalysisAnalyzerWrapper.pipeline;
                    // The pipeline and image are handed to a DeferredToolbarUpdate of kind 9 on
                    // the pipeline's own executor, so the follow-up leaves the main thread.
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
                // For example, an image callback with no save callback passes straight through,
                // while both set reaches the throw below.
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
                    // When the factory has no policy, the thread keeps whatever StrictMode policy
                    // it already had.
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
                    // complete is inside the try, so an exception thrown while completing is also
                    // passed to fail.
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
                // A null loader throws here, before the try, so the exception leaves run() and
                // never reaches the sink.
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
            case 19: {
                LoginActivity loginActivity = (LoginActivity) target;
                List list = (List) payload;
                int i2 = LoginActivity$CarouselTimerTask.initialIndex;
                NullChecks.checkParameter(loginActivity, "this$0");
                // The same view id is looked up twice: one result is read for the current page,
                // the other is given the new page.
                int i3 = R.id.viewPagerPhotos;
                ViewPager2 viewPager2Photos = (ViewPager2) loginActivity._$_findCachedViewById(i3);
                ViewPager2 viewPager2Photos2 = (ViewPager2) loginActivity._$_findCachedViewById(i3);
                NullChecks.checkNotNull(list);
                // Advances the carousel by one and wraps to 0 after the last page; for 3 photos,
                // page 2 goes to page 0. An empty list divides by zero.
                viewPager2Photos.setCurrentItem((viewPager2Photos2.getCurrentItem() + 1) % list.size());
                break;
            }
        }
    }
}
