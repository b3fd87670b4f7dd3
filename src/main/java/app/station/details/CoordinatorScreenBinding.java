/*
 * Holds direct references to the views of one screen built on a CoordinatorLayout: two buttons, a
 * constraint layout, three icon views, an image, a linear container, eight row layouts and
 * twenty-four text labels. It does no view lookup or inflation itself; the single constructor
 * receives every view from its caller and stores each in a final field. Because nothing is
 * reassigned, an instance stays tied to the view tree it was built from, and a new tree needs a
 * new instance.
 */
package app.station.details;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;

public final class CoordinatorScreenBinding {
    /**
     * Buttons follow argument order: the first SCMButton passed becomes primaryButton and the
     * second becomes secondaryButton.
     */
    public final SCMButton primaryButton;
    public final SCMButton secondaryButton;
    public final ConstraintLayout contentLayout;
    /**
     * The three icons follow the order of the IconTextView arguments, first to third.
     */
    public final IconTextView iconFirst;
    public final IconTextView iconSecond;
    public final IconTextView iconThird;
    public final AppCompatImageView imageView;
    public final LinearLayout linearContainer;
    /**
     * The eight rows follow the order of the RelativeLayout arguments: itemRow1 takes the first
     * and itemRow8 the eighth.
     */
    public final RelativeLayout itemRow1;
    public final RelativeLayout itemRow2;
    public final RelativeLayout itemRow3;
    public final RelativeLayout itemRow4;
    public final RelativeLayout itemRow5;
    public final RelativeLayout itemRow6;
    public final RelativeLayout itemRow7;
    public final RelativeLayout itemRow8;
    /**
     * Labels are numbered by their position among the SCMTextView arguments; label1 is the first
     * SCMTextView passed.
     */
    public final SCMTextView label1;
    public final SCMTextView label2;
    public final SCMTextView label3;
    public final SCMTextView label4;
    public final SCMTextView label5;
    public final SCMTextView label6;
    public final SCMTextView label7;
    public final SCMTextView label8;
    public final SCMTextView label9;
    public final SCMTextView label10;
    public final SCMTextView label11;
    public final SCMTextView label12;
    public final SCMTextView label13;
    public final SCMTextView label14;
    public final SCMTextView label15;
    public final SCMTextView label16;
    public final SCMTextView label17;
    public final SCMTextView label18;
    public final SCMTextView label19;
    public final SCMTextView label20;
    public final SCMTextView label21;
    public final SCMTextView label22;
    public final SCMTextView label23;
    public final SCMTextView label24;

    /**
     * Arguments are matched to fields purely by position, so the tenth SCMTextView argument,
     * sCMTextView10, ends up in label10. Swapping two arguments of the same type still compiles
     * but binds the wrong view, so callers must keep the declared order. No argument is checked,
     * so a null is stored as given and only fails when that field is later used.
     */
    public CoordinatorScreenBinding(CoordinatorLayout coordinatorLayout, SCMButton sCMButton, SCMButton sCMButton2, ConstraintLayout constraintLayout, IconTextView iconTextView, IconTextView iconTextView2, IconTextView iconTextView3, AppCompatImageView appCompatImageView, LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, SCMTextView sCMTextView, SCMTextView sCMTextView2, SCMTextView sCMTextView3, SCMTextView sCMTextView4, SCMTextView sCMTextView5, SCMTextView sCMTextView6, SCMTextView sCMTextView7, SCMTextView sCMTextView8, SCMTextView sCMTextView9, SCMTextView sCMTextView10, SCMTextView sCMTextView11, SCMTextView sCMTextView12, SCMTextView sCMTextView13, SCMTextView sCMTextView14, SCMTextView sCMTextView15, SCMTextView sCMTextView16, SCMTextView sCMTextView17, SCMTextView sCMTextView18, SCMTextView sCMTextView19, SCMTextView sCMTextView20, SCMTextView sCMTextView21, SCMTextView sCMTextView22, SCMTextView sCMTextView23, SCMTextView sCMTextView24) {
        this.primaryButton = sCMButton;
        this.secondaryButton = sCMButton2;
        this.contentLayout = constraintLayout;
        this.iconFirst = iconTextView;
        this.iconSecond = iconTextView2;
        this.iconThird = iconTextView3;
        this.imageView = appCompatImageView;
        this.linearContainer = linearLayout;
        this.itemRow1 = relativeLayout;
        this.itemRow2 = relativeLayout2;
        this.itemRow3 = relativeLayout3;
        this.itemRow4 = relativeLayout4;
        this.itemRow5 = relativeLayout5;
        this.itemRow6 = relativeLayout6;
        this.itemRow7 = relativeLayout7;
        this.itemRow8 = relativeLayout8;
        this.label1 = sCMTextView;
        this.label2 = sCMTextView2;
        this.label3 = sCMTextView3;
        this.label4 = sCMTextView4;
        this.label5 = sCMTextView5;
        this.label6 = sCMTextView6;
        this.label7 = sCMTextView7;
        this.label8 = sCMTextView8;
        this.label9 = sCMTextView9;
        this.label10 = sCMTextView10;
        this.label11 = sCMTextView11;
        this.label12 = sCMTextView12;
        this.label13 = sCMTextView13;
        this.label14 = sCMTextView14;
        this.label15 = sCMTextView15;
        this.label16 = sCMTextView16;
        this.label17 = sCMTextView17;
        this.label18 = sCMTextView18;
        this.label19 = sCMTextView19;
        this.label20 = sCMTextView20;
        this.label21 = sCMTextView21;
        this.label22 = sCMTextView22;
        this.label23 = sCMTextView23;
        this.label24 = sCMTextView24;
    }
}
