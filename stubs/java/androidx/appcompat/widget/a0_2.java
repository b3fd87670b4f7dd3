package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's obfuscated name for appcompat's AppCompatTextView (the base of IconTextView and
 * AutoSizeTextView); hands on to the real class.
 */
public class a0_2 extends AppCompatTextView {

    public a0_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
