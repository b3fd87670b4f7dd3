/*
 * ImageView that clips its image to a rounded or circular outline and strokes that outline as a
 * border. The constructor reads the radius, per-corner flags, circle mode, aspect ratio and stroke
 * settings from XML attributes. updateShape turns these into the path and paint, and onSizeChanged
 * calls it again because the outline depends on the view size. onDraw clips to the path before the
 * image is drawn and strokes the path afterwards, while onMeasure can derive the height from the
 * width. The load helpers pass an image source to GlideImageLoader.INSTANCE with this view as the
 * target.
 */
package com.pelnelio.scmimageloadinglib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.image.GlideImageLoader;
import app.image.ImageLoadListener;
import resources.StyleableAttrs;

import java.io.File;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/** @noinspection ALL*/
public class SCMImageView extends androidx.appcompat.widget.AppCompatImageView {
    public final Path path = new Path();
    public RectF rect;
    public float radius;
    public boolean topLeftRounded;
    public boolean topRightRounded;
    public boolean bottomLeftRounded;
    public boolean bottomRightRounded;
    public boolean circular;

    /**
     * Mask bits reset arguments to defaults: bit 4 sets width to -1, bit 8 sets height to -1, and
     * bit 32 sets the view to null. For example, the two-argument form passes 60 (4+8+16+32), so
     * both sizes become -1 and no view is sent. Its four-argument form passes 48, which keeps the
     * given sizes and drops only the view.
     */
    public static void loadUri(SCMImageView imageView, Uri uri, String header, int width, int height, ImageLoadListener imageLoadListener, View view, int mask, Object handler) {
        if ((mask & 4) != 0) {
            width = -1;
        }
        if ((mask & 8) != 0) {
            height = -1;
        }
        if ((mask & 32) != 0) {
            view = null;
        }
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(header, "header");
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        GlideImageLoader.INSTANCE.loadUri(uri, header, imageView, width, height, null, view, 1);
    }

    /** The Kotlin callers' forms with defaults: sizes -1 and no progress view. */
    public final void loadUri(Uri uri, String header) {
        loadUri(this, uri, header, 0, 0, null, null, 60, null);
    }

    public final void loadUri(Uri uri, String header, int width, int height) {
        loadUri(this, uri, header, width, height, null, null, 48, null);
    }

    public final void loadFile(File file) {
        loadFile(this, file, 0, 0, null, null, 30, null);
    }

    /**
     * The file is always sent with sizes -1 and -1 and null extras, whatever the other arguments
     * hold.
     */
    public static void loadFile(SCMImageView imageView, File file, int width, int height, ImageLoadListener imageLoadListener, View view, int mask, Object handler) {
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        GlideImageLoader.INSTANCE.loadFile(file, imageView, -1, -1, null, null, 1);
    }

    /**
     * Like loadFile, the drawable is always sent with sizes -1 and -1 and null extras.
     */
    public static void loadDrawable(SCMImageView imageView, Drawable drawable, int width, int height, ImageLoadListener imageLoadListener, View view, int mask, Object handler) {
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        GlideImageLoader.INSTANCE.loadDrawable(drawable, imageView, -1, -1, null, null, 1);
    }

    /** The same loads under the default-argument names the Java callers use. */
    public static void loadUri$default(SCMImageView imageView, Uri uri, String header, int width, int height, ImageLoadListener imageLoadListener, View view, int mask, Object handler) {
        loadUri(imageView, uri, header, width, height, imageLoadListener, view, mask, handler);
    }

    public static void loadFile$default(SCMImageView imageView, File file, int width, int height, ImageLoadListener imageLoadListener, View view, int mask, Object handler) {
        loadFile(imageView, file, width, height, imageLoadListener, view, mask, handler);
    }

    public static void loadDrawable$default(SCMImageView imageView, Drawable drawable, int width, int height, ImageLoadListener imageLoadListener, View view, int mask, Object handler) {
        loadDrawable(imageView, drawable, width, height, imageLoadListener, view, mask, handler);
    }

    public int strokeColor;
    public float strokeWidth;
    /**
     * A value of -1 means no ratio; any other value makes onMeasure set the height to aspectRatio
     * times the width.
     */
    public float aspectRatio = -1.0f;
    /**
     * Stroke paint for the border, configured in updateShape and used in onDraw.
     */
    public Paint paint = new Paint();

    public SCMImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        new LinkedHashMap();

        // The indices used below are positions in StyleableAttrs.scmImageViewAttrs, so they must
        // follow that array's order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.scmImageViewAttrs, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray, "context.obtainStyledAttr…eable.SCMImageView, 0, 0)");
        radius = typedArray.getDimensionPixelSize(9, 0);
        // A corner is rounded if either of its two attributes is true, and both default to true,
        // so a corner is square only when both are explicitly set to false.
        topLeftRounded = typedArray.getBoolean(6, true) || typedArray.getBoolean(8, true);
        topRightRounded = typedArray.getBoolean(7, true) || typedArray.getBoolean(5, true);
        bottomLeftRounded = typedArray.getBoolean(2, true) || typedArray.getBoolean(4, true);
        bottomRightRounded = typedArray.getBoolean(3, true) || typedArray.getBoolean(1, true);
        circular = typedArray.getBoolean(0, false);
        aspectRatio = typedArray.getFloat(12, -1f);
        strokeColor = typedArray.getColor(10, 0);
        // The defaults are color 0, which is fully transparent, and width 0, which Paint draws as
        // a hairline, so without these attributes the border is invisible.
        strokeWidth = typedArray.getDimensionPixelSize(11, 0);

        // Circle mode forces a 1:1 ratio, so onMeasure makes the view square, which the circular
        // path in updateShape relies on.
        if (circular) aspectRatio = 1.0f;
        typedArray.recycle();
        // The view has no size yet, so this first path is built on a 0-by-0 rect; onSizeChanged
        // rebuilds it once layout gives real dimensions.
        updateShape();
    }

    private float getTopLeftRadius() {
        return topLeftRounded ? this.radius : 0f;
    }

    private float getTopRightRadius() {
        return topRightRounded ? this.radius : 0f;
    }

    private float getBottomLeftRadius() {
        return bottomLeftRounded ? this.radius : 0f;
    }

    private float getBottomRightRadius() {
        return bottomRightRounded ? this.radius : 0f;
    }

    /**
     * Path.addRoundRect expects eight values, an x and a y radius for each corner, in the order
     * top-left, top-right, bottom-right, bottom-left. For example, radius 16 with only the top
     * corners rounded gives {16,16,16,16,0,0,0,0}.
     */
    private float[] getRadius() {
        return new float[]{getTopLeftRadius(), getTopLeftRadius(), getTopRightRadius(), getTopRightRadius(), getBottomRightRadius(), getBottomRightRadius(), getBottomLeftRadius(), getBottomLeftRadius()};
    }

    public final void updateShape() {
        rect = new RectF(0f, 0f, getWidth(), getHeight());

        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Drop the outline of the previous size before building the new one
        path.reset();
        if (circular) {
            // Create a path with a circular rounded edges
            path.addRoundRect(rect, (float)getWidth() / 2f, (float)getWidth() / 2f, Path.Direction.CCW);
        } else {
            // Create a path with the specified rounded edges
            path.addRoundRect(rect, getRadius(), Path.Direction.CCW);
        }
        // Requests a redraw so onDraw uses the new path.
        invalidate();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // Set the clipping region to the path
        if (canvas != null) {
            // Clipping before super.onDraw keeps the image inside the outline. The stroke drawn
            // afterwards is centered on the same clipped path, so only the inner half of
            // strokeWidth shows.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);

        // Draw the border around the path
        if (canvas != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio == -1.0f)
            return;
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();
        // The height comes from the measured width and the cast truncates any fraction; for
        // example, ratio 0.5 with width 301 gives 150. This overrides whatever height the parent's
        // measure spec allowed.
        final int newH = (int) (aspectRatio * w);
        if (newH != h)
            setMeasuredDimension(w, newH);
    }

    @Override
    public final void onSizeChanged(final int xNew, final int yNew, final int xOld, final int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        // Rebuilds the rect and path for the new size, since both depend on getWidth and
        // getHeight.
        updateShape();
    }
}
