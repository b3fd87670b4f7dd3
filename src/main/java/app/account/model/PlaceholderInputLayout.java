/*
 * A FrameLayout wrapper that reads a placeholder text and a localisation key from the
 * ExSCMBaseEditText attributes when it is built. Only in the layout editor preview does it inflate
 * include_placeholder_til itself and show the placeholder text in it. At run time it just keeps
 * the key in mlKey; clearText and resolveLayoutId work on child views and attribute sets supplied
 * from elsewhere.
 */
package app.account.model;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelnelio.scm.application.widget.text_input_layout.SCMInputEditText;
import com.pelnelio.tatapower.R;

import java.util.LinkedHashMap;

import resources.StyleableAttrs;
import kotlin.jvm.internal.Intrinsics;

public class PlaceholderInputLayout extends FrameLayout {
    /**
     * Index 4 of ExSCMBaseEditText, kept as is; null when the attribute is absent.
     */
    public String mlKey;

    public PlaceholderInputLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        new LinkedHashMap();
        AttributeSet attrs = attributeSet;
        readAttributes(context, attrs);
    }

    /**
     * Outside edit mode, finds the SCMInputEditText child with id edNormalEditText and calls
     * disableInteraction on it. Without that child, nothing happens.
     */
    public final void clearText() {
            SCMInputEditText notFloatingEditText;
        if (!isInEditMode() && (notFloatingEditText = (SCMInputEditText) findViewById(R.id.edNormalEditText)) != null) {
            notFloatingEditText.disableInteraction();
        }
    }

    /**
     * Index 5 names a layout. When it is absent or not a resource (getResourceId gives -1),
     * include_til_default is returned instead.
     */
    public final int resolveLayoutId(Context context, AttributeSet attributeSet) {
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray arts = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ExSCMBaseEditText);
        Intrinsics.checkNotNullExpressionValue(arts, "context.obtainStyledAttr\u2026leable.ExSCMBaseEditText)");
        int layoutId = arts.hasValue(5) ? arts.getResourceId(5, -1) : -1;
        if (layoutId == -1) {
            layoutId = R.layout.include_til_default;
        }
        arts.recycle();
        return layoutId;
    }

    public void readAttributes(Context context, AttributeSet attributeSet) {
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray arts = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ExSCMBaseEditText);
        Intrinsics.checkNotNullExpressionValue(arts, "context.obtainStyledAttr\u2026leable.ExSCMBaseEditText)");
        // Both values are read before recycle, since the array cannot be used afterwards.
        String placeholderText = arts.getString(1);
        this.mlKey = arts.getString(4);
        arts.recycle();
        if (isInEditMode()) {
            // Inflated without a parent and then added, so the FrameLayout gives it default layout
            // parameters. The text is set only when the placeholder is non-empty.
            addView(View.inflate(context, R.layout.include_placeholder_til, (ViewGroup) null));
            if (!TextUtils.isEmpty(placeholderText)) {
                ((TextView) findViewById(R.id.placeholder_hint_text)).setText(placeholderText);
            }
        }
    }

    public final String getMlKey() {
        return mlKey;
    }

    public final void setMlKey(String str) {
        mlKey = str;
    }
}
