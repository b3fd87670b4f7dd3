/*
 * Loads images into an ImageView through Glide from a bitmap, a drawable, one fixed drawable
 * resource, a file or a URI, all through one shared instance. Each load method builds a Glide
 * request from the view's context and passes it to loadInto. loadInto applies the scale mode, the
 * optional placeholder and error drawables, shows the optional progress view, and attaches an
 * ImageLoadCallback. That callback reports the outcome to the listener and hides the view again.
 * The value -1 means no placeholder or error drawable.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.pelnelio.tatapower.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import kotlin.jvm.internal.Intrinsics;

public final class GlideImageLoader implements ImageLoader {
    /**
     * The class has no other fields, so one instance serves every caller; the default-argument
     * helper in ImageLoader forwards to it.
     */
    public static final GlideImageLoader INSTANCE;

    static {
        INSTANCE = new GlideImageLoader();
    }

    /**
     * Finishes a request built by one of the load methods and starts it. The listener must be
     * attached before into(), because into() starts the load. imageView must be non-null; the
     * listener and progress view may be null, since the callback checks both.
     */
    public final void loadInto(final RequestBuilder<Drawable> requestBuilder, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final ImageView imageView, final View view, final int scaleType) {
        RequestBuilder<Drawable> builder;
        // scaleType 2 fits the whole image inside the view; any other value crops to fill it,
        // including the default 1 from ImageLoader. The optional variants skip the transform for
        // resource types Glide cannot transform instead of failing.
        if (scaleType == 2) {
            final RequestBuilder<Drawable> optionalTransform = requestBuilder.optionalFitCenter();
            builder = optionalTransform;
        }
        else {
            final RequestBuilder<Drawable> centerCrop = requestBuilder.optionalCenterCrop();
            Intrinsics.checkNotNullExpressionValue(centerCrop, "requestBuilder1.optionalCenterCrop()");
            builder = centerCrop;
        }
        // -1 means no placeholder; any other value is passed to Glide as a drawable resource id.
        if (placeholder != -1) {
            final RequestBuilder<Drawable> withPlaceholder = builder.placeholder(placeholder);
            Intrinsics.checkNotNullExpressionValue(withPlaceholder, "requestBuilder1.placeholder(placeholder)");
            builder = withPlaceholder;
        }
        // Same -1 convention for the error drawable, which Glide shows because the callback's
        // onLoadFailed returns false.
        if (error != -1) {
            final RequestBuilder<Drawable> withError = builder.error(error);
            Intrinsics.checkNotNullExpressionValue(withError, "requestBuilder1.error(error)");
            builder = withError;
        }
        if (view != null) {
            // The view, shown here as a progress indicator, stays visible until
            // the callback hides it on success or failure.
            view.setVisibility(View.VISIBLE);
        }
        // A new callback per request pairs this load's listener with its own progress view, so
        // overlapping loads never hide each other's indicators.
        final ImageLoadCallback imageLoadCallback = new ImageLoadCallback(imageLoadListener, view);
        builder.listener(imageLoadCallback).into(imageView);
    }

    public final void loadBitmap(final Bitmap bitmap, final ImageView imageView, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final View view, final int scaleType) {
        // Glide.with receives the view's context, which decides the RequestManager the request
        // belongs to.
        final RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).asDrawable();
        // The bitmap and drawable loads both skip the disk cache (Glide's load() applies
        // diskCacheStrategyOf(NONE) for both), so they behave alike.
        final RequestBuilder<Drawable> request = builder.load(bitmap);
        Intrinsics.checkNotNullExpressionValue(request, "with(imageView.context)\n            .load(bitmap)");
        loadInto(request, placeholder, error, imageLoadListener, imageView, view, scaleType);
    }

    public final void loadDrawable(final Drawable drawable, final ImageView imageView, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final View view, final int scaleType) {
        final RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).asDrawable();
        final RequestBuilder<Drawable> request = builder.load(drawable);
        Intrinsics.checkNotNullExpressionValue(request, "with(imageView.context)\n\u2026          .load(drawable)");
        loadInto(request, placeholder, error, imageLoadListener, imageView, view, scaleType);
    }

    /**
     * Always loads the fixed em_ev_vehicle_placeholder drawable resource; there is no image
     * argument, so every call shows the same picture with only placeholder, error and scale
     * options varying.
     */
    public final void loadResource(final ImageView imageView, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final View view, final int scaleType) {
        final RequestManager requestManager = Glide.with(imageView.getContext());
        final Integer drawableRes = R.drawable.em_ev_vehicle_placeholder;
        final RequestBuilder<Drawable> builder = requestManager.asDrawable();
        // Glide's load(Integer) signs the request with AndroidResourceSignature, keyed by the app
        // version and the night-mode bits of the configuration. The version signature is cached
        // once per package; if package info is missing, a random UUID is used, so cached entries
        // are not reused across runs. 0x30 is Configuration.UI_MODE_NIGHT_MASK, so switching
        // between day and night produces a separate cache entry for the themed drawable.
        final RequestBuilder<Drawable> request = builder.load(drawableRes);
        Intrinsics.checkNotNullExpressionValue(request, "with(imageView.context)\n\u2026       .load(drawableRes)");
        loadInto(request, placeholder, error, imageLoadListener, imageView, view, scaleType);
    }

    public final void loadFile(final File file, final ImageView imageView, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final View view, final int scaleType) {
        // A file Glide cannot read or decode ends up in the callback's onLoadFailed, which hides
        // the progress view and leaves the error drawable if one was given.
        final RequestBuilder<Drawable> builder = Glide.with(imageView.getContext()).asDrawable().load(file);
        loadInto(builder, placeholder, error, imageLoadListener, imageView, view, scaleType);
    }

    public final void loadUri(final Uri uri, final String header, final ImageView imageView, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final View view, final int scaleType) {
        // Both checks throw before any Glide work if uri or header is null; pass an empty header
        // to send no header.
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(header, "header");
        RequestBuilder<Drawable> builder;
        // Non-empty header: the URI string is wrapped in a GlideUrl carrying the header.
        // GlideUrl's cache key is the URL string alone, so the same URI loaded with different
        // header values shares cached results.
        if (header.length() > 0) {
            final RequestManager requestManager = Glide.with(imageView.getContext());
            final String string = uri.toString();
            // The header carries the encryption key under AUTH_TOKEN, as the attachment downloads
            // send it.
            final LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            headersBuilder.addHeader("AUTH_TOKEN", header);
            final LazyHeaders lazyHeaders = headersBuilder.build();
            final GlideUrl url = new GlideUrl(string, lazyHeaders);
            builder = requestManager.asDrawable().load(url);
        }
        else {
            // Empty header: Glide resolves the Uri model itself and sends no extra headers.
            builder = Glide.with(imageView.getContext()).asDrawable().load(uri);
        }
        loadInto(builder, placeholder, error, imageLoadListener, imageView, view, scaleType);
    }
}
