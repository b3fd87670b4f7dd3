package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's obfuscated name for appcompat's AppCompatButton (the base of SCMButton); hands on to
 * the real class.
 */
public class e_2 extends AppCompatButton {

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
