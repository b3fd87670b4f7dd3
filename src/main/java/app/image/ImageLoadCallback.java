package app.image;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import w4.d_2;

import x4.h_2;

/**
 * Glide request listener that reports the result and always hides the progress view afterwards.
 */
public final class ImageLoadCallback implements d_2<Drawable> {
    public final ImageLoadListener listener;
    public final View view;

    public ImageLoadCallback(final ImageLoadListener listener, final View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void a(GlideException ex) {
        String message;
        // A null exception or a null message is logged as "Error unknown".
        if (ex == null || (message = ex.getMessage()) == null) {
            message = "Error unknown";
        }
        Log.e("ImageError", message);
        if (ex != null) {
            ex.printStackTrace();
        }
        final ImageLoadListener listener = this.listener;
        if (listener != null) {
            listener.onLoadFailed();
        }
        final View view = this.view;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    @Override
    public final void b(final Object o, final h_2 target) {
        final Drawable drawable = (Drawable) o;
        final ImageLoadListener listener = this.listener;
        if (listener != null) {
            listener.onLoadSucceeded();
        }
        if (target != null) {
            // The drawable is handed to the target here, so the image still appears when this
            // listener handles the result.
            target.a(drawable, null);
        }
        final View view = this.view;
        if (view != null) {
            view.setVisibility(8);
        }
    }
}
