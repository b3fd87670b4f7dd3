/*
 * Runs one deferred action chosen by kind, casting target and payload to the types that kind
 * expects and then acting on them. The actions include closing image proxies, storing new surface
 * info on view state, finishing a scheduled job and handing a provider over once. Others forward
 * an event or a click, run a runnable that reports its errors, release a latch after a transport
 * call, enable a button from an HTTP status, or run a command unless a flag is set. Any kind
 * without its own case goes to the default branch, so its target and payload must fit that
 * branch's types. Every throwable raised inside passes through rethrow and leaves run unchanged.
 */
package app.camera.capture;

import android.app.Activity;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.h_2$a;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.k_2;
import androidx.camera.view.n_2;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.halilibo.bvpkotlin.BetterVideoPlayer;
import com.pelnelio.mediapicker.widget.SnackBarView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.module.services.model.TrackRequestResponse;
import com.pelnelio.scm.module.services.model.TrackResponseList;
import com.pelnelio.tatapower.R;

import app.images.ImagesDataItem;
import app.dashboard.ScrollableBannerAdapterDelegate;
import app.dashboard.ViewPagerAutoScrollTask;
import app.electric_vehicle.charging.ChargingStationListFragment;
import app.evcharging.ChargingStationsFragment2;
import app.evcharging.TripPlannerFragment;
import app.evcharging.TripPlannerFragment2;
import app.location3.PreferredLocationDialog;
import app.observers.TrackRequestFragment;
import app.observers.TrackRequestFragment2;
import app.permission.PermissionGroups;
import app.station.details.AmountBinding;
import app.station.details.DropDownBinding;
import app.tasks.DeferredToolbarUpdate;
import app.usage.meter.GreenButtonDownloadFragment;
import ev.charging.viewmodel.EvChargingViewModel;
import support.SavedRequestList;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import app.collect2.sa_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Branches of TaskDispatcher moved out verbatim: kinds 0, 2, 3, 5-16, 23 and its default,
 * which nothing constructs. Most are library runnables R8 merged into this class (CameraX surface and
 * session internals, the datatransport job service, Firebase component and event plumbing, the video
 * player and media picker snackbar), written against obfuscated library names that exist nowhere here;
 * 23 is another version's GreenButtonDownloadFragment task (25, TrackRequestFragment's list display that TaskRunnable 20 posts, is back in TaskDispatcher).
 */
public final class OtherVersionTaskDispatcher implements Runnable {
    /**
     * Chooses the branch in run; kinds without a case, such as 1 or 4, go to the default branch
     * and its casts.
     */
    public final int kind;
    /**
     * First operand of the branch; stored as Object and cast only inside run, so a wrong type
     * shows up as ClassCastException when the task runs, not when it is built.
     */
    public final Object target;
    /**
     * Second operand; kind 0 accepts it null, kinds 12 and 16 only forward it, and kinds such as 6
     * and 15 null-check it.
     */
    public final Object payload;

    /**
     * Argument order is target, payload, kind; nothing is validated here.
     */
    public OtherVersionTaskDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The whole switch sits in one try, so checked exceptions, such as the IOException that
        // getResponseCode can throw, compile inside run, which declares none.
        try {
            switch (kind) {
                case 0: {
                    ImageProxy imageAnalysisResult = (ImageProxy) target;
                    ImageProxy image = (ImageProxy) payload;
                    // Target's b() always runs first. Payload may be null, in which case only
                    // target is handled.
                    imageAnalysisResult.close();
                    if (image != null) {
                        image.close();
                    }
                    break;
                }
                case 2: {
                    h_2$a owner = (h_2$a) target;
                    ((t.j_2.a_2) payload).a(owner.val$q);
                    break;
                }
                case 3: {
                    d1.b_2 imageEdit = (d1.b_2) target;
                    Surface previewSurface = (Surface) payload;
                    // Each run wraps the Surface in a new BaseBuffer with kind 3; the target
                    // receives that wrapper, never the bare Surface.
                    imageEdit.a(new BaseBuffer(3, previewSurface));
                    break;
                }
                case 5: {
                    s.l_2 sessionConfig = (s.l_2) target;
                    s.h_2 callback = (s.h_2) payload;
                    s.f_2 sessionKeyboardData = sessionConfig.a;
                    // The null check comes before sa_2.a(), so a missing field throws before that
                    // call runs and before the callback is passed on.
                    Objects.requireNonNull(sessionKeyboardData);
                    sa_2.a();
                    sessionKeyboardData.a.a.a(callback);
                    break;
                }
                case 6: {
                    s.m_2 metering2Screen = (s.m_2) target;
                    androidx.camera.core.e_2.h_2 destination = (androidx.camera.core.e_2.h_2) payload;
                    androidx.camera.core.e_2.f_2 forwardingScreenContext = metering2Screen.c();
                    // Both checks run before b(), so a null context or a null payload throws
                    // NullPointerException and b() is skipped.
                    Objects.requireNonNull(forwardingScreenContext);
                    Objects.requireNonNull(destination);
                    forwardingScreenContext.b();
                    break;
                }
                case 7: {
                    k_2 surfaceViewImpl = (k_2) target;
                    SurfaceInfo surfaceInfo = (SurfaceInfo) payload;
                    k_2.a_2 state = surfaceViewImpl.e;
                    // state.a() runs before the new info and size are stored, so whatever it does
                    // to the state cannot touch those values.
                    state.a();
                    state.b = surfaceInfo;
                    Size resolution = surfaceInfo.resolution;
                    state.a = resolution;
                    // The flag is cleared for each new surface request, whatever the state held
                    // before.
                    state.d = false;
                    // The holder is resized only when state.b() returns false. The new Surface
                    // then arrives through the holder's callbacks rather than in this call.
                    if (!state.b()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.");
                        // The fixed size uses the width and height of the resolution just stored
                        // in state.a, so the holder and the state agree.
                        state.this$0.d
                                .getHolder()
                                .setFixedSize(resolution.getWidth(), resolution.getHeight());
                    }
                    break;
                }
                case 8: {
                    n_2 implementation = (n_2) target;
                    SurfaceInfo info = (SurfaceInfo) payload;
                    SurfaceInfo surfaceInfo = implementation.g;
                    // This is an identity check, not equals. The stored info and view fields are
                    // cleared only when they belong to this same request, so a newer request
                    // already stored in g is left alone.
                    if (surfaceInfo != null && surfaceInfo == info) {
                        implementation.g = null;
                        implementation.f = null;
                    }
                    androidx.camera.view.g_2.a_2 futureCallback = implementation.k;
                    // The callback runs at most once because the field is nulled right after it
                    // fires.
                    if (futureCallback != null) {
                        ((androidx.camera.view.e_2) futureCallback).a();
                        implementation.k = null;
                    }
                    break;
                }
                case 9: {
                    u0.f_2.e_2 creator = (u0.f_2.e_2) target;
                    // The payload is cast to Typeface before e runs, so a payload of another type
                    // fails at the cast and e is never called.
                    creator.e((Typeface) payload);
                    break;
                }
                case 10: {
                    JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                    JobParameters jobParameters = (JobParameters) payload;
                    int ignored = JobInfoSchedulerService.q;
                    // Passing false tells the job scheduler that this job is done and should not
                    // be rescheduled.
                    jobInfoSchedulerService.jobFinished(jobParameters, false);
                    break;
                }
                case 11: {
                    xb.o_2 provider = (xb.o_2) target;
                    yc.b_2 newProvider = (yc.b_2) payload;
                    // A second provide is rejected before any state changes, so an existing
                    // provider is never replaced.
                    if (provider.b != xb.o_2.d) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    yc.a_2.a_3 handler;
                    // The handler is taken and nulled in the same lock as the provider is set, so
                    // it is handed over exactly once. It is then called outside the lock.
                    synchronized (provider) {
                        handler = provider.a;
                        provider.a = null;
                        provider.b = newProvider;
                    }
                    // If the handler field was already null, this line throws NullPointerException
                    // after the new provider is stored, so the provider stays set.
                    handler.f(newProvider);
                    // Returning ends run the same way a break would, since nothing follows the
                    // switch inside the try.
                    return;
                }
                case 12: {
                    Map.Entry entry = (Map.Entry) target;
                    vc.a_2 event = (vc.a_2) payload;
                    ((vc.b_2) entry.getKey()).a(event);
                    break;
                }
                case 13: {
                    Runnable runnable = (Runnable) target;
                    yb.h_2.b_2 errorHandler = (yb.h_2.b_2) payload;
                    // The exception reaches the error handler and is then rethrown, so the caller
                    // still sees the failure. Errors skip the handler.
                    try {
                        // A null runnable throws NullPointerException here, which is an Exception,
                        // so it too goes to the handler before being rethrown.
                        runnable.run();
                    } catch (Exception e) {
                        ((yb.h_2$a) errorHandler).a(e);
                        throw e;
                    }
                    break;
                }
                case 14: {
                    lc.b_2 reportSender = (lc.b_2) target;
                    CountDownLatch countDownLatch = (CountDownLatch) payload;
                    p5.f_2<hc.a0_2> transport = reportSender.g;
                    p5.d_2 priority = p5.d_2.HIGHEST;
                    // Only s5.s_2 transports are accepted. Any other type throws before countDown,
                    // so a thread waiting on the latch is not released by this task.
                    if (transport instanceof s5.s_2) {
                        // The context is built for priority HIGHEST, and the scheduling call then
                        // receives it with 1 as its second argument.
                        s5.q_2 transportContext = ((s5.s_2) transport).a.e(priority);
                        s5.u_2.a().d.a(transportContext, 1);
                        // The latch is released only after the scheduling call returns normally.
                        countDownLatch.countDown();
                    } else {
                        throw new IllegalArgumentException("Expected instance of TransportImpl.");
                    }
                }
                // This break sits after the case's closing brace but still ends kind 14.
                break;
                case 15: {
                    BetterVideoPlayer betterVideoPlayer = (BetterVideoPlayer) target;
                    TextView textView = (TextView) payload;
                    // Both Kotlin checks throw NullPointerException on a null player or view
                    // before the static call, which receives them with 0.
                    Intrinsics.checkNotNullParameter(betterVideoPlayer, "this$0");
                    Intrinsics.checkNotNullParameter(textView, "$it");
                    BetterVideoPlayer.a(betterVideoPlayer, textView, 0);
                    break;
                }
                case 16: {
                    View.OnClickListener onClickListener = (View.OnClickListener) target;
                    View view = (View) payload;
                    r1.a_2 companion = SnackBarView.t;
                    // Only the listener is checked; the view is forwarded as given, so onClick may
                    // receive null.
                    Intrinsics.checkNotNullParameter(onClickListener, "$onClickListener");

                    onClickListener.onClick(view);
                    break;
                }
                case 23: {
                    dt.u_2<HttpURLConnection> urlConnection = (dt.u_2<HttpURLConnection>) target;
                    GreenButtonDownloadFragment fragment = (GreenButtonDownloadFragment) payload;
                    GreenButtonDownloadFragment.Companion companion =
                            GreenButtonDownloadFragment.Companion;
                    Intrinsics.checkNotNullParameter(urlConnection, "$urlConnection");
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // enable is a constant true, used both inside the status test and as the value
                    // given to setEnabled.
                    boolean enable = true;
                    // The button is enabled for 200 or any code from 400 to 499. For example, 404
                    // enables it, while 302 or 500 leave it unchanged. This code never disables
                    // it.
                    boolean isAtLeast400 = urlConnection.q.getResponseCode() >= 400;
                    boolean isAtMost499 = urlConnection.q.getResponseCode() <= 499 ? enable : false;
                    // getResponseCode() is called up to three times, and each read of the same
                    // connection gives the same code.
                    if ((isAtLeast400 & isAtMost499) | (urlConnection.q.getResponseCode() == 200 ? enable : false)) {
                        SCMButton btnNext =
                                (SCMButton) fragment.findViewCached(R.id.btnNext);
                        // findViewCached can return null, for example once the view is gone. In
                        // that case nothing happens.
                        if (btnNext != null) {
                            btnNext.setEnabled(enable);
                        }
                    }
                    break;
                }
                default: {
                    tr.f_2 dispatcher = (tr.f_2) target;
                    Runnable command = (Runnable) payload;
                    // Both checks run before the flag is read, so a null dispatcher or command
                    // throws even when the flag would have skipped the command.
                    Intrinsics.checkNotNullParameter(dispatcher, "this$0");
                    Intrinsics.checkNotNullParameter(command, "$command");
                    // The flag is checked when this task runs, not when it was posted, so a
                    // command queued before the flag was set is still skipped.
                    if (!dispatcher.r.get()) {
                        command.run();
                    }
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword here only tells the compiler that the catch
            // block ends, and the original throwable propagates unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so throw passes the original throwable
     * out as it is, checked or not; T is inferred as RuntimeException at the call, which lets run
     * throw checked exceptions without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
