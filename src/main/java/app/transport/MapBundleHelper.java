/*
 * Groups static helpers with small interface implementations. One path resumes a coroutine
 * continuation by dispatching it, handing it to an unconfined loop, or running it inline with its
 * thread context swapped in. Another stores and reads Parcelables inside a nested map_state
 * Bundle, and copyMapOptions builds on it.
 */
package app.transport;

import android.os.Bundle;
import android.os.Parcelable;

import com.pelnelio.tatapower.R;

import java.util.Objects;
import java.util.concurrent.CancellationException;

public final class MapBundleHelper implements p5.ValueProvider, xb.ComponentFactory, u8.ValueSource {
    public static final MapBundleHelper INSTANCE;

    public static final MapBundleHelper FIRST_INSTANCE;

    public static final MapBundleHelper SECOND_INSTANCE;

    public static final app.core3.TokenHolder REUSABLE_CLAIMED_STATE;

    public static final app.core3.TokenHolder UNDEFINED_STATE;

    /**
     * These are attribute id arrays. A TypedArray obtained from one is indexed by position, so
     * entries must keep their order.
     */
    public static final int[] FLEX_CONTAINER_ATTRS;
    public static final int[] FLEX_CHILD_ATTRS;
    public static final int[] ORIENTATION_ATTRS;
    static {
        FLEX_CONTAINER_ATTRS = new int[]{R.attr.alignContent, R.attr.alignItems, R.attr.dividerDrawable, R.attr.dividerDrawableHorizontal, R.attr.dividerDrawableVertical, R.attr.flexDirection, R.attr.flexWrap, R.attr.justifyContent, R.attr.maxLine, R.attr.showDivider, R.attr.showDividerHorizontal, R.attr.showDividerVertical};
        FLEX_CHILD_ATTRS = new int[]{R.attr.layout_alignSelf, R.attr.layout_flexBasisPercent, R.attr.layout_flexGrow, R.attr.layout_flexShrink, R.attr.layout_maxHeight, R.attr.layout_maxWidth, R.attr.layout_minHeight, R.attr.layout_minWidth, R.attr.layout_order, R.attr.layout_wrapBefore};
        INSTANCE = new MapBundleHelper();
        ORIENTATION_ATTRS = new int[]{android.R.attr.orientation};
        UNDEFINED_STATE = new app.core3.TokenHolder("UNDEFINED");
        REUSABLE_CLAIMED_STATE = new app.core3.TokenHolder("REUSABLE_CLAIMED");
        FIRST_INSTANCE = new MapBundleHelper();
        SECOND_INSTANCE = new MapBundleHelper();
    }

    /**
     * A ContinuationImpl is handed to its dispatcher, passed to an active unconfined event loop,
     * or resumed inline here. Any other continuation is resumed directly at the end.
     */
    public static final void resumeCancellable(us.Continuation continuation, Object obj, ct.Function1 function1) {
        if (continuation instanceof app.threadcontext.ContinuationImpl) {
            app.threadcontext.ContinuationImpl continuationImpl = (app.threadcontext.ContinuationImpl) continuation;
            // The two deferred paths store this state. The inline path uses it only for the
            // cancellation callback and resumes with obj itself.
            Object state = app.utils.CompletionState.toState(obj, function1);
            app.utils.Dispatcher dispatcher = continuationImpl.dispatcher;
            continuationImpl.getContext();
            // state and resumeMode 1 are written before dispatch, so they are already set when the
            // dispatcher receives continuationImpl.
            if (dispatcher.isDispatchNeeded()) {
                continuationImpl.state = state;
                continuationImpl.resumeMode = 1;
                continuationImpl.dispatcher.dispatch(continuationImpl.getContext(), continuationImpl);
                return;
            }
            app.utils.EventLoopHolder eventLoopHolder = app.utils.EventLoopHolder.INSTANCE;
            app.utils.EventLoop eventLoop = app.utils.EventLoopHolder.getEventLoop();
            if (eventLoop.isUnconfinedLoopActive()) {
                continuationImpl.state = state;
                continuationImpl.resumeMode = 1;
                eventLoop.dispatchUnconfined(continuationImpl);
                return;
            }
            // The use count is raised once here and lowered exactly once on every exit. That
            // happens after normal completion, after handleFatalException returns, or just before
            // rethrowing when it throws.
            eventLoop.incrementUseCount(true);
            try {
                app.utils.Job job = continuationImpl.getContext().get(app.utils.Job.Key.INSTANCE);
                int cancelled;
                // A present but inactive Job means cancellation. The continuation then resumes
                // with a failure carrying the job's CancellationException instead of obj.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = job.getCancellationException();
                    // If the stored state carries an onCancellation handler, that handler gets the
                    // same exception before the failure is delivered.
                    if (state instanceof app.utils.ResultWithCancellation) {
                        ((app.utils.ResultWithCancellation) state).onCancellation.invoke(cancellation);
                    }
                    continuationImpl.resumeWith(app.camera.capture.ApiUtils.createFailure(cancellation));
                    cancelled = 1;
                } else {
                    cancelled = 0;
                }
                if (cancelled == 0) {
                    us.Continuation continuation2 = continuationImpl.delegate;
                    Object obj2 = continuationImpl.countOrElement;
                    us.CoroutineContext context2 = continuation2.getContext();
                    Object oldValue = app.threadcontext.ThreadContextUtils.updateThreadContext(context2, obj2);
                    app.utils.UndispatchedMarker undispatched;
                    if (oldValue != app.threadcontext.ThreadContextUtils.NO_THREAD_ELEMENTS) {
                        undispatched = app.utils.ContextUtils.updateUndispatchedCompletion(continuation2, context2, oldValue);
                    } else {
                        undispatched = null;
                    }
                    try {
                        continuationImpl.delegate.resumeWith(obj);
                    } finally {
                        // The previous thread context is restored unless an undispatched marker
                        // exists and its clearThreadContext returns false.
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            app.threadcontext.ThreadContextUtils.restoreThreadContext(context2, oldValue);
                        }
                    }
                }
                // Drains events queued on the unconfined loop during the resume until
                // processUnconfinedEvent returns false.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (Throwable th) {
                try {
                    continuationImpl.handleFatalException(th, null);
                } catch (Throwable th2) {
                    eventLoop.decrementUseCount(true);
                    throw th2;
                }
            }
            eventLoop.decrementUseCount(true);
            return;
        }
        continuation.resumeWith(obj);
    }

    /**
     * Returns null when the map_state bundle or the key is absent. This class's loader is set on
     * both bundles before reading, and requireNonNull throws if it is null.
     */
    public static Parcelable getParcelableFromMapState(Bundle bundle, String str) {
        ClassLoader classLoader = MapBundleHelper.class.getClassLoader();
        Objects.requireNonNull(classLoader, "null reference");
        bundle.setClassLoader(classLoader);
        Bundle bundle2 = bundle.getBundle("map_state");
        if (bundle2 == null) {
            return null;
        }
        bundle2.setClassLoader(classLoader);
        return bundle2.getParcelable(str);
    }

    /**
     * Copies MapOptions, StreetViewPanoramaOptions and camera under map_state, plus the top-level
     * position and low-bit ambient entries. Nothing happens if either bundle is null, and keys
     * absent from the source leave bundle2 unchanged.
     */
    public static void copyMapOptions(Bundle bundle, Bundle bundle2) {
        if (bundle != null && bundle2 != null) {
            Parcelable parcelableFromMapState = getParcelableFromMapState(bundle, "MapOptions");
            if (parcelableFromMapState != null) {
                putParcelableInMapState(bundle2, "MapOptions", parcelableFromMapState);
            }
            Parcelable parcelableFromMapState2 = getParcelableFromMapState(bundle, "StreetViewPanoramaOptions");
            if (parcelableFromMapState2 != null) {
                putParcelableInMapState(bundle2, "StreetViewPanoramaOptions", parcelableFromMapState2);
            }
            Parcelable parcelableFromMapState3 = getParcelableFromMapState(bundle, "camera");
            if (parcelableFromMapState3 != null) {
                putParcelableInMapState(bundle2, "camera", parcelableFromMapState3);
            }
            // Checking containsKey means a missing position is not written. A key present with a
            // null value is still copied as null.
            if (bundle.containsKey("position")) {
                bundle2.putString("position", bundle.getString("position"));
            }
            if (bundle.containsKey("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT")) {
                bundle2.putBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", bundle.getBoolean("com.google.android.wearable.compat.extra.LOWBIT_AMBIENT", false));
            }
        }
    }

    /**
     * Creates map_state when it is absent and otherwise reuses it, so other entries already stored
     * there survive.
     */
    public static void putParcelableInMapState(Bundle bundle, String str, Parcelable parcelable) {
        ClassLoader classLoader = MapBundleHelper.class.getClassLoader();
        Objects.requireNonNull(classLoader, "null reference");
        bundle.setClassLoader(classLoader);
        Bundle bundle2 = bundle.getBundle("map_state");
        if (bundle2 == null) {
            bundle2 = new Bundle();
        }
        bundle2.setClassLoader(classLoader);
        bundle2.putParcelable(str, parcelable);
        bundle.putBundle("map_state", bundle2);
    }

    @Override
    public Object get() {
        u8.ValueHolder valueHolder = u8.ValueHolders.DEFAULT;
        return p7.SupplierHolder.SUPPLIER.get().getValue();
    }

    /**
     * Passes the value through as byte[]. null returns null, and any other type throws
     * ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    /**
     * Resolves ExecutorSource from the component registry and wraps it. The context must be an
     * xb.ComponentRegistry, or the cast throws.
     */
    @Override
    public Object create(xb.ComponentContext componentContext) {
        return new app.executor.ExecutorWrapper(((xb.ComponentRegistry) componentContext).resolve(app.executor.ExecutorSource.class));
    }
}
