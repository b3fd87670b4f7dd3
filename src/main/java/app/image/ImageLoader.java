/*
 * Image-loading contract whose default-argument helper fills omitted loadUri arguments and
 * forwards the call to GlideImageLoader.
 */
package app.image;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

public interface ImageLoader {

    public final class ImageLoaderDefaultImpls {
        // Each set bit in mask replaces the matching argument with its default value
        public static void loadUri(ImageLoader imageLoader, Uri uri, String header, ImageView imageView, int placeholder,
                int error, ImageLoadListener listener, View view, int scaleType, int mask, Object unused) {
            // Bits 8, 0x10, 0x20, 0x40 and 0x80 cover placeholder, error, listener, view and
            // scaleType. For example, mask 0xF8 gives no placeholder, no error, no listener, no
            // view and scaleType 1, which means center crop. The imageLoader argument is not used.
            GlideImageLoader.INSTANCE.loadUri(uri, header, imageView, (mask & 8) != 0 ? -1 : placeholder,
                    (mask & 0x10) != 0 ? -1 : error, (mask & 0x20) != 0 ? null : listener,
                    (mask & 0x40) != 0 ? null : view, (mask & 0x80) != 0 ? 1 : scaleType);
        }
    }
}
