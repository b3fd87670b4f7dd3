/*
 * Pager-style base that shows a PDF one page per view. The constructor opens the document at the
 * given path and keeps a PdfRenderer, a layout inflater and a bitmap pool sized from the first
 * page, into which the subclass renders pages. The page count reported by c() comes from the
 * renderer, and e() matches a view to its key by identity.
 */
package zr;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.net.URI;

public class a_2 extends m2.a_2 {
    public String b;
    public Context c;
    /**
     * Render scale applied to page dimensions; 2.0 doubles each side.
     */
    public float g;
    /**
     * Offscreen size handed to the bitmap pool parameters.
     */
    public int h;
    public PdfRenderer d;
    public LayoutInflater f;
    public SimpleBitmapPool e;

    public a_2(Context c, String b) {
        this.b = b;
        this.c = c;
        this.g = 2.0F;
        h = 1;
        try {
            d = new PdfRenderer(j(this.b));
            f = (LayoutInflater) this.c.getSystemService("layout_inflater");
            PdfRenderer renderer = d;
            float scale = this.g;
            // The first page's scaled size determines the size of all pooled bitmaps.
            PdfRenderer.Page page = renderer.openPage(0);
            PdfRendererParams params = new PdfRendererParams();
            params.offScreenSize = h;
            // A first page of 612 by 792 points gives 1224 by 1584 pixel bitmaps at scale 2.0;
            // later pages of other sizes are still rendered into bitmaps of this size.
            params.width = (int) (page.getWidth() * scale);
            params.height = (int) (page.getHeight() * scale);
            page.close();
            this.e = new SimpleBitmapPool(params);
        } catch (IOException e) {
            // A file that can't be opened leaves the renderer and pool unset, and c() then reports
            // zero pages.
            e.printStackTrace();
        }
    }

    // Opens the file directly, relative to the cache directory, or as a file URI through the content resolver.
    public final ParcelFileDescriptor j(String path) throws IOException {
        File file = new File(path);
        if (file.exists()) {
            return ParcelFileDescriptor.open(file, 268435456);
        }
        ParcelFileDescriptor descriptor;
        // Only reached when the path doesn't exist as given: "bill.pdf" becomes bill.pdf inside
        // the cache directory, while a missing absolute path is opened with mode "rw".
        if (!path.startsWith("/")) {
            descriptor = ParcelFileDescriptor.open(new File(c.getCacheDir(), path), 268435456);
        } else {
            URI uri = URI.create(String.format("file://%s", path));
            descriptor = c.getContentResolver().openFileDescriptor(Uri.parse(uri.toString()), "rw");
        }
        return descriptor;
    }

    @Override
    public final void a(int i, Object o) {
    }

    @Override
    public final int c() {
        PdfRenderer renderer = d;
        // Zero when the constructor failed to open the document.
        return renderer != null ? renderer.getPageCount() : 0;
    }

    @Override
    public final boolean e(View view, Object o) {
        return view == (View) o;
    }
}
