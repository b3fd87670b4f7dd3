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

import g4.l_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import k4.i_2;

import n4.h_2;
import n4.m_2;

import kotlin.jvm.internal.Intrinsics;

import w4.e_2;

/**
 * Stateless Glide wrapper. Every load method ends in loadInto, which applies scaling, placeholders
 * and the listener.
 */
public final class GlideImageLoader implements ImageLoader {
    public static final GlideImageLoader INSTANCE;

    static {
        INSTANCE = new GlideImageLoader();
    }

    public final void loadInto(final RequestBuilder<Drawable> requestBuilder, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final ImageView imageView, final View view, final int scaleType) {
        RequestBuilder<Drawable> builder;
        // A scaleType of 2 uses the first transform option, and any other value uses the
        // center-crop option.
        if (scaleType == 2) {
            final w4.a_2 optionalTransform = requestBuilder.h(h_2.a, new m_2());
            optionalTransform.O = true;
            builder = (RequestBuilder<Drawable>)optionalTransform;
        }
        else {
            final w4.a_2 centerCrop = requestBuilder.h(h_2.c, new n4.f_2());
            Intrinsics.checkNotNullExpressionValue(centerCrop, "requestBuilder1.optionalCenterCrop()");
            builder = (RequestBuilder<Drawable>)centerCrop;
        }
        // -1 means no placeholder or error image, so the request keeps whatever the builder
        // already has.
        if (placeholder != -1) {
            final w4.a_2 withPlaceholder = builder.k(placeholder);
            Intrinsics.checkNotNullExpressionValue(withPlaceholder, "requestBuilder1.placeholder(placeholder)");
            builder = (RequestBuilder<Drawable>)withPlaceholder;
        }
        if (error != -1) {
            final w4.a_2 withError = builder.e(error);
            Intrinsics.checkNotNullExpressionValue(withError, "requestBuilder1.error(error)");
            builder = (RequestBuilder<Drawable>)withError;
        }
        if (view != null) {
            // 0 is View.VISIBLE. The view, shown here as a progress indicator, stays visible until
            // the callback hides it on success or failure.
            view.setVisibility(0);
        }
        final ImageLoadCallback imageLoadCallback = new ImageLoadCallback(imageLoadListener, view);
        // The listener list is replaced rather than appended to, so ImageLoadCallback is the only
        // listener on this request.
        builder.W = null;
        (builder.W = new ArrayList<>()).add(imageLoadCallback);
        builder.into(imageView);
    }

    public final void loadBitmap(final Bitmap bitmap, final ImageView imageView, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final View view, final int scaleType) {
        final RequestBuilder<Drawable> builder = Glide.e(imageView.getContext()).j();
        builder.V = bitmap;
        builder.X = true;
        // The bitmap and drawable loads both apply the same shared option, so they behave alike.
        final RequestBuilder<Drawable> request = builder.apply(e_2.v(l_2.a));
        Intrinsics.checkNotNullExpressionValue(request, "with(imageView.context)\n            .load(bitmap)");
        loadInto(request, placeholder, error, imageLoadListener, imageView, view, scaleType);
    }

    public final void loadDrawable(final Drawable drawable, final ImageView imageView, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final View view, final int scaleType) {
        final RequestBuilder<Drawable> builder = Glide.e(imageView.getContext()).j();
        builder.V = drawable;
        builder.X = true;
        final RequestBuilder<Drawable> request = builder.apply(e_2.v(l_2.a));
        Intrinsics.checkNotNullExpressionValue(request, "with(imageView.context)\n\u2026          .load(drawable)");
        loadInto(request, placeholder, error, imageLoadListener, imageView, view, scaleType);
    }

    public final void loadResource(final ImageView imageView, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final View view, final int scaleType) {
        final RequestManager requestManager = Glide.e(imageView.getContext());
        // A fixed drawable resource is loaded, and the method ignores any caller-chosen source.
        final Integer drawableRes = 2131231120;
        final RequestBuilder<Drawable> builder = requestManager.j();
        builder.V = drawableRes;
        builder.X = true;
        // Signature keyed by the app version and the night-mode bits of the configuration
        final Context context = builder.Q;
        final String packageName = context.getPackageName();
        // One signature is cached per package. putIfAbsent ensures that concurrent first callers
        // all end up with the same instance.
        d4.e_2 versionSignature = (d4.e_2) z4.b_2.a.get(packageName);
        if (versionSignature == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature",
                        android.support.v4.media.g_2.s("Cannot resolve info for").append(context.getPackageName())
                        .toString(), e);
                packageInfo = null;
            }
            // If package info is missing, a random UUID is used, so cached entries are not reused
            // across runs.
            final String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
            final z4.d_2 newSignature = new z4.d_2(version);
            versionSignature = (d4.e_2) z4.b_2.a.putIfAbsent(packageName, newSignature);
            if (versionSignature == null) {
                versionSignature = newSignature;
            }
        }
        // 0x30 is Configuration.UI_MODE_NIGHT_MASK, so switching between day and night produces a
        // separate cache entry for the themed drawable.
        final int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        final z4.a_2 signature = new z4.a_2(nightMode, versionSignature);
        final RequestBuilder<Drawable> request = builder.apply((e_2) new e_2().o(signature));
        Intrinsics.checkNotNullExpressionValue(request, "with(imageView.context)\n\u2026       .load(drawableRes)");
        loadInto(request, placeholder, error, imageLoadListener, imageView, view, scaleType);
    }

    public final void loadFile(final File file, final ImageView imageView, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final View view, final int scaleType) {
        final RequestBuilder<Drawable> builder = Glide.e(imageView.getContext()).j();
        builder.V = file;
        builder.X = true;
        loadInto(builder, placeholder, error, imageLoadListener, imageView, view, scaleType);
    }

    public final void loadUri(final Uri uri, final String header, final ImageView imageView, final int placeholder, final int error, final ImageLoadListener imageLoadListener, final View view, final int scaleType) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(header, "header");
        RequestBuilder<Drawable> builder;
        // A non-empty header wraps the URL with one lazy header entry. An empty header loads the
        // Uri unchanged.
        if (header.length() > 0) {
            final RequestManager requestManager = Glide.e(imageView.getContext());
            final String string = uri.toString();
            final i_2.a_2 headersBuilder = new i_2.a_2();
            final i_2.b_2 headerFactory = new i_2.b_2(header);
            headersBuilder.a();
            headersBuilder.b().add(headerFactory);
            headersBuilder.a = true;
            final Map<String, List<k4.h_2>> headers = headersBuilder.b;
            final i_2 lazyHeaders = new i_2(headers);
            final k4.f_2 url = new k4.f_2(string, lazyHeaders);
            builder = requestManager.j();
            builder.V = url;
            builder.X = true;
        }
        else {
            builder = Glide.e(imageView.getContext()).j();
            builder.V = uri;
            builder.X = true;
        }
        loadInto(builder, placeholder, error, imageLoadListener, imageView, view, scaleType);
    }
}
