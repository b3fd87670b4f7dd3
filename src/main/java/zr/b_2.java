/*
 * Creates the view for one PDF page. It inflates the page layout, renders the requested page into
 * a pooled bitmap and hands that bitmap to a zoomable image view, then adds the view to the
 * container and returns it as the page's key.
 */
package zr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;

import com.pelnelio.tatapower.R;

import app.metrics.codec.CurrencyFormatter;

import es.voghdev.pdfviewpager.library.subscaleview.SubsamplingScaleImageView;

import java.util.Objects;

public final class b_2 extends a_2 {
    public CurrencyFormatter i = new CurrencyFormatter();

    public b_2(Context context, String s) {
        super(context, s);
    }

    @Override
    public final Object d(ViewGroup group, int i) {
        View view = f.inflate(R.layout.view_pdf_page, group, false);
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) view.findViewById(R.id.subsamplingImageView);
        if (d != null && c() >= i) {
            PdfRenderer.Page page = d.openPage(i);
            SimpleBitmapPool pool = this.e;
            // Bitmaps are reused round-robin by page index.
            int index = i % pool.poolSize;
            // Slots are filled lazily; with a pool size of 3, pages 1 and 4 both use slot 1, so
            // the later page overwrites the earlier one's pixels.
            if (pool.bitmaps[index] == null) {
                Bitmap bitmap = Bitmap.createBitmap(pool.width, pool.height, pool.config);
                pool.bitmaps[index] = bitmap;
            }
            // Clearing first keeps the previous page's content from showing through where this
            // page draws nothing.
            pool.bitmaps[index].eraseColor(0);
            Bitmap bitmap = pool.bitmaps[index];
            Objects.requireNonNull(bitmap, "Bitmap must not be null");
            imageView.setImage(new bs.a_2(bitmap));
            // The image view already holds this bitmap, and rendering fills it in place; the page
            // is closed because PdfRenderer allows only one open page at a time.
            page.render(bitmap, null, null, 1);
            page.close();
            group.addView(view, 0);
        }
        // When no renderer exists, the view is returned without being filled or added to the
        // container.
        return view;
    }
}
