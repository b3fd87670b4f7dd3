/*
 * Acts as one callback object for four unrelated interfaces and holds three untyped slots whose
 * meaning depends on which callback runs. The four uses are a rotation update for a camera output,
 * a Remote Config step that opens the realtime HTTP connection, an event-store database step, and
 * a completion handler that waits briefly on a worker. Each method casts the slots to its own
 * types, so an instance must be built with arguments that match the one interface it is handed to.
 */
package app.surface;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import payment.OftenPaidClickListener;
import payment.PaymentDetailsFragment;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.camera.capture.AbstractMultiMap;
import app.camera.capture.MessageU;
import app.camera.capture.SurfaceInfo;
import app.camera.capture.SurfaceInfoUpdate;
import app.camera.capture.TaskDispatcher;

import app.collect2.ClientRegistry;

import work.Worker;

import scheduling.Lock;
import scheduling.NextClickListener;

import persistence.EventStore;

import tasks.Callback;
import tasks.ResultCallback;
import tasks.Tasks;

public final class CallbackHandler implements SurfaceInfo.Listener, EventStore.Companion, NextClickListener, Callback {
    public final Object owner;
    public final Object target;
    public final Object source;

    @Override
    public final void onUpdate(SurfaceInfo.Event event) {
        MessageU messageU = (MessageU) this.owner;
        BaseBuffer baseBuffer = (BaseBuffer) this.target;
        BaseBuffer baseBuffer2 = (BaseBuffer) this.source;
        // Relative rotation is sensor minus display, negated for mirrored input and then
        // normalized. For example, sensor 90 and display 0 give 90, or -90 before normalizing when
        // mirrored.
        int displayRotation = event.getSensorRotation() - messageU.getDisplayRotation();
        if (baseBuffer.mirrored) {
            displayRotation = -displayRotation;
        }
        int normalizedRotation = transform.TransformUtils.normalizeRotation(displayRotation);
        Objects.requireNonNull(baseBuffer2);
        ClientRegistry.checkMainThread();
        // An update is pushed only when the rotation actually changes, and it reuses the buffer's
        // current crop rect.
        if (baseBuffer2.rotation != normalizedRotation) {
            baseBuffer2.rotation = normalizedRotation;
            SurfaceInfo surfaceInfo = baseBuffer2.outputInfo;
            if (surfaceInfo != null) {
                surfaceInfo.update(new SurfaceInfoUpdate(baseBuffer2.cropRect, normalizedRotation, -1));
            }
        }
    }

    @Override
    public final Object then(Task task) {
        ConfigRealtimeHttpClient realtimeClient = (ConfigRealtimeHttpClient) this.owner;
        Task task2 = (Task) this.target;
        Task task3 = (Task) this.source;
        int[] backoffDurations = ConfigRealtimeHttpClient.BACKOFF_TIME_DURATIONS_IN_MINUTES;
        Objects.requireNonNull(realtimeClient);
        // The token task is checked before the ID task, so when both have failed only the token
        // failure is reported.
        if (!task2.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", task2.getException()));
        }
        if (!task3.isSuccessful()) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", task3.getException()));
        }
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) realtimeClient.getUrl().openConnection();
            // The installation ID and the token from the auth response become request parameters.
            // An IOException from opening the connection is wrapped as a client exception instead
            // of being thrown.
            realtimeClient.setRequestParams(httpURLConnection, (String) task3.getResult(), ((installations.Response) task2.getResult()).getToken());
            return Tasks.forResult(httpURLConnection);
        } catch (IOException e) {
            return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
        }
    }

    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.owner;
        String str = (String) this.target;
        String str2 = (String) this.source;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Lock lock = EventStore.lock;
        Objects.requireNonNull(eventStore);
        // The first statement runs before the query so the query sees its effect. Afterwards every
        // event that has reached 16 attempts is removed.
        database.compileStatement(str).execute();
        EventStore.consumeCursor(database.rawQuery(str2, null), new AbstractMultiMap(eventStore, 11));
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    public CallbackHandler(Object surfaceInfo, Object edge, Object secEdge) {
        this.owner = surfaceInfo;
        this.target = edge;
        this.source = secEdge;
    }

    @Override
    public final void onComplete(Exception exc) {
        Worker worker = (Worker) this.owner;
        ResultCallback callback = (ResultCallback) this.target;
        OftenPaidClickListener listener = (OftenPaidClickListener) this.source;
        Objects.requireNonNull(worker);
        if (exc != null) {
            callback.onFailure(exc);
            return;
        }
        // A fresh thread runs the dispatcher with the latch, and the wait below is capped at two
        // seconds from this point.
        CountDownLatch latch = new CountDownLatch(1);
        new Thread(new TaskDispatcher(worker, latch, 14)).start();
        TimeUnit unit = TimeUnit.SECONDS;
        long timeout = 2;
        ExecutorService executorService = PaymentDetailsFragment.executor;
        long nanos = unit.toNanos(timeout);
        long deadline = System.nanoTime() + nanos;
        boolean interrupted = false;
        // Waits up to the timeout without giving up on interrupts, restoring the interrupt flag afterwards
        try {
            while (true) {
                try {
                    latch.await(nanos, TimeUnit.NANOSECONDS);
                    break;
                } catch (InterruptedException unused) {
                    interrupted = true;
                    // The remaining time is recomputed from the fixed deadline, so repeated
                    // interrupts never extend the total wait.
                    nanos = deadline - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        // Success is reported whether the latch reached zero or the wait timed out, since the
        // result of await is ignored.
        callback.onSuccess(listener);
    }
}
