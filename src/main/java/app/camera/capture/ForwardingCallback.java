/*
 * Adapts image-available events: whichever source raised the event, the stored callback is invoked
 * with the owner object instead, so the listener sees that wrapper rather than the raw source.
 */
package app.camera.capture;

import java.util.Objects;

import imaging.ImageSource;

public final class ForwardingCallback implements ImageSource.Listener {
    public final androidx.camera.core.i_2 owner;
    public final ImageSource.Listener callback;

    public ForwardingCallback(androidx.camera.core.i_2 owner, ImageSource.Listener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onImageAvailable(ImageSource source) {
        androidx.camera.core.i_2 wrapper = this.owner;
        ImageSource.Listener listener = this.callback;
        // A null owner fails here with a NullPointerException before the callback is reached.
        Objects.requireNonNull(wrapper);
        listener.onImageAvailable(wrapper);
    }
}
