// A stand-in for pdfviewpager's SubsamplingScaleImageView, which isn't served here: a plain
// image view that shows the page bitmap it is given.
package es.voghdev.pdfviewpager.library.subscaleview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {
    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(bs.a_2 imageSource) {
        setImageBitmap(imageSource.bitmap);
    }
}
