/*
 * Input layout whose input view is a fresh cell_input_edit_text inflation each time getInputView
 * is called.
 */
package com.pelnelio.scm.application.widget.text_input_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnelio.tatapower.R;

import app.account.model.BaseScmInputLayout;

public final class SCMEditTextLayout extends BaseScmInputLayout {
    public SCMEditTextLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public View getInputView() {
        // With attachToRoot false this layout only supplies layout params, and the view comes back
        // unattached.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.cell_input_edit_text, this, false);
        return inflate;
    }
}
