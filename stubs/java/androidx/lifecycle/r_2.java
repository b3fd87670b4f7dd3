package androidx.lifecycle;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * App helper that R8 merged into this library package: the view binding of an included detail row
 * (built from its root view), and the media pickers' thumbnail loader (built with a kind); q holds
 * the object the holder was made from.
 */
public final class r_2 {
    public final Object q;
    public final View root;
    public final int kind;

    /** Binding of an included row: its root is the included view. */
    public r_2(View root) {
        this.q = root;
        this.root = root;
        this.kind = 0;
    }

    /** Thumbnail loader. */
    public r_2(int kind) {
        this.q = null;
        this.root = null;
        this.kind = kind;
    }

    /** Loads the image at source (a path or uri) into target. */
    public final void c(Object source, ImageView target) {
        Glide.with(target).load(source).into(target);
    }
}
