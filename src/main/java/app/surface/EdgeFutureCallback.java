/*
 * Reacts to the outcome of a future that supplies a MessageU for a surface output.
 */
package app.surface;

import java.util.Objects;

import app.camera.capture.MessageU;
import app.camera.capture.SurfaceInfo;

import app.proto.SharedUtils;

public final class EdgeFutureCallback implements futures.FutureCallback<MessageU> {
    public final EdgeOwner owner;
    public final SurfaceInfo completer;
    public final BaseBuffer edge;
    public final BaseBuffer secondEdge;

    public EdgeFutureCallback(EdgeOwner owner, SurfaceInfo surfaceInfo, BaseBuffer surfaceEdge, BaseBuffer requestEdge) {
        this.owner = owner;
        this.completer = surfaceInfo;
        this.edge = surfaceEdge;
        this.secondEdge = requestEdge;
    }

    @Override
    public final void onSuccess(MessageU messageU) {
        Objects.requireNonNull(messageU);
        // On success the owner's listener gets the value as input and the SurfaceInfo as output. A
        // CallbackHandler is then registered on the main-thread executor, so later SurfaceInfo
        // events recompute the second buffer's rotation.
        this.owner.callback.setInput(messageU);
        this.owner.callback.setOutput(this.completer);
        this.completer.addListener(SharedUtils.getMainHandlerExecutor(), new CallbackHandler(messageU, this.edge, this.secondEdge));
    }

    @Override
    public final void onFailure(Throwable th) {
        // A failed upstream future closes the output info.
        this.completer.close();
    }
}
