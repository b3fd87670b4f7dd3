// A stand-in for pdfviewpager's PDFViewPager, which isn't served here: a ViewPager whose adapter
// renders each page of the PDF at the given path with PdfRenderer, at twice the page size.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.IOException;

public class PDFViewPager extends ViewPager {
    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        setAdapter(new PageAdapter(context, pdfPath));
    }

    static final class PageAdapter extends PagerAdapter {
        private final Context context;
        private PdfRenderer renderer;

        PageAdapter(Context context, String pdfPath) {
            this.context = context;
            try {
                // A path that is no file of its own is taken as relative to the cache directory.
                File file = new File(pdfPath);
                if (!file.exists()) {
                    file = new File(context.getCacheDir(), pdfPath);
                }
                renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getCount() {
            return renderer != null ? renderer.getPageCount() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SubsamplingScaleImageView view = new SubsamplingScaleImageView(context);
            PdfRenderer.Page page = renderer.openPage(position);
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * 2, page.getHeight() * 2, Bitmap.Config.ARGB_8888);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            view.setImage(new bs.a_2(bitmap));
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
