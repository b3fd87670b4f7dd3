/*
 * Glide request listener that reports each load's outcome to an optional ImageLoadListener and
 * hides an optional progress view, on failure and on success alike. GlideImageLoader.loadInto
 * creates one per request; the view hidden here is the one loadInto made visible just before
 * starting the load.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadCallback implements RequestListener<Drawable> {
    public final ImageLoadListener listener;
    public final View view;

    public ImageLoadCallback(final ImageLoadListener listener, final View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final boolean onLoadFailed(GlideException ex, Object model, Target<Drawable> failedTarget, boolean isFirstResource) {
        String message;
        // Falls back to fixed text when there is no exception or it has no message, so Log.e
        // always receives a non-null message.
        if (ex == null || (message = ex.getMessage()) == null) {
            message = "Error unknown";
        }
        Log.e("ImageError", message);
        if (ex != null) {
            ex.printStackTrace();
        }
        // The listener is notified before the view is hidden; a null listener or view is simply
        // skipped.
        final ImageLoadListener listener = this.listener;
        if (listener != null) {
            listener.onLoadFailed();
        }
        final View view = this.view;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // false: Glide still shows the error drawable on the target
        return false;
    }

    @Override
    public final boolean onResourceReady(final Drawable o, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
        // The listener is notified first, then the drawable is set on the target with a null
        // transition, so no transition animation runs; the view is hidden last.
        final Drawable drawable = o;
        final ImageLoadListener listener = this.listener;
        if (listener != null) {
            listener.onLoadSucceeded();
        }
        if (target != null) {
            target.onResourceReady(drawable, null);
        }
        final View view = this.view;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        // true: the drawable was handed to the target above
        return true;
    }
}
