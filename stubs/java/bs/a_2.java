// A stand-in for pdfviewpager's ImageSource (relocated to bs.a_2 in this app); pdfviewpager
// isn't served here. Holds the bitmap of a rendered page.
package bs;

import android.graphics.Bitmap;

public final class a_2 {
    public final Bitmap bitmap;

    public a_2(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
