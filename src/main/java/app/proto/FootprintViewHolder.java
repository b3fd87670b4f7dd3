/*
 * Groups six references for a footprint panel, all typed Object so that either constructor can
 * fill them; callers must cast each field to whatever the constructor that ran stored in it.
 */
package app.proto;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scm.application.widget.text_input_layout.ExSCMEditText;
import com.pelnelio.tatapower.R;

public final class FootprintViewHolder {
    public Object behavior;
    public Object context;
    public Object llOutageCount;
    public Object tvFootPrintCount;
    public Object llFootPrintLocationType;
    public Object tvLocationType;

    /**
     * Leaves every field null.
     */
    public FootprintViewHolder() {
    }

    /**
     * Stores its six arguments in field order, so behavior holds the ScrollView and tvLocationType
     * holds the SCMTextView.
     */
    public FootprintViewHolder(ScrollView scrollView, ExSCMEditText exSCMEditText, ExSCMEditText exSCMEditText2, ExSCMEditText exSCMEditText3, ExSCMEditText exSCMEditText4, SCMTextView sCMTextView) {
        this.behavior = scrollView;
        this.context = exSCMEditText;
        this.llOutageCount = exSCMEditText2;
        this.tvFootPrintCount = exSCMEditText3;
        this.llFootPrintLocationType = exSCMEditText4;
        this.tvLocationType = sCMTextView;
    }

    /**
     * Looks up four child views by resource ID in view; an ID absent from view leaves its field
     * null, and two of the results are cast to TextView.
     */
    public FootprintViewHolder(Context _context, View view, BottomSheetBehavior _behavior) {
        this.behavior = _behavior;
        this.context = _context;
        this.llOutageCount = view.findViewById(R.id.llOutageCount);
        this.tvFootPrintCount = (TextView) view.findViewById(R.id.tvFootPrintCount);
        this.llFootPrintLocationType = view.findViewById(R.id.llFootPrintLocationType);
        this.tvLocationType = (TextView) view.findViewById(R.id.tvLocationType);
    }
}
