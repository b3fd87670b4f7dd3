/*
 * Holds final references to the views of one screen: two buttons, a layout, a toolbar holder,
 * three icons, a logo, a header, eight rows and twenty-four labels, so callers reach them as
 * fields and do no lookups. The constructor is the only way values get in: it takes a root view
 * first, then one argument per field, and assigns each to the field of the same name. The
 * exceptions are layoutRoot and toolbar, which land in rootLayout and toolbarBinding. The root
 * view argument itself is not kept.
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

import app.databinding.RatingViewHolder;

public final class ChargeDetailsBinding {

    /**
     * Nothing here attaches listeners to these buttons; they are stored as passed.
     */
    public final SCMButton primaryButton;
    public final SCMButton secondaryButton;
    /**
     * This is the ConstraintLayout passed as layoutRoot, not the CoordinatorLayout passed first as
     * rootView.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Stored from the toolbar argument; the field keeps that object itself, not a view taken from
     * it.
     */
    public final RatingViewHolder toolbarBinding;
    public final IconTextView backIcon;
    public final IconTextView closeIcon;
    public final IconTextView helpIcon;
    public final AppCompatImageView logoImage;
    public final LinearLayout headerLayout;
    /**
     * Eight row containers in declared order, rowOne to rowEight; nothing in this class ties a row
     * to the labels inside it.
     */
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;
    public final RelativeLayout rowFour;
    public final RelativeLayout rowFive;
    public final RelativeLayout rowSix;
    public final RelativeLayout rowSeven;
    public final RelativeLayout rowEight;
    /**
     * Twenty-four labels, labelOne to labelTwentyFour, filled by position; this class holds no
     * text of its own and sets none.
     */
    public final SCMTextView labelOne;
    public final SCMTextView labelTwo;
    public final SCMTextView labelThree;
    public final SCMTextView labelFour;
    public final SCMTextView labelFive;
    public final SCMTextView labelSix;
    public final SCMTextView labelSeven;
    public final SCMTextView labelEight;
    public final SCMTextView labelNine;
    public final SCMTextView labelTen;
    public final SCMTextView labelEleven;
    public final SCMTextView labelTwelve;
    public final SCMTextView labelThirteen;
    public final SCMTextView labelFourteen;
    public final SCMTextView labelFifteen;
    public final SCMTextView labelSixteen;
    public final SCMTextView labelSeventeen;
    public final SCMTextView labelEighteen;
    public final SCMTextView labelNineteen;
    public final SCMTextView labelTwenty;
    public final SCMTextView labelTwentyOne;
    public final SCMTextView labelTwentyTwo;
    public final SCMTextView labelTwentyThree;
    public final SCMTextView labelTwentyFour;

    /**
     * Forty-two parameters: rootView plus one per field. Every label shares the SCMTextView type
     * and every row shares RelativeLayout, so passing two of them in swapped order still compiles
     * and simply binds the wrong view. Keep the order in step with the field list. No argument is
     * checked for null, so a null argument becomes a null field.
     */
    public ChargeDetailsBinding(
            CoordinatorLayout rootView,
            SCMButton primaryButton,
            SCMButton secondaryButton,
            ConstraintLayout layoutRoot,
            RatingViewHolder toolbar,
            IconTextView backIcon,
            IconTextView closeIcon,
            IconTextView helpIcon,
            AppCompatImageView logoImage,
            LinearLayout headerLayout,
            RelativeLayout rowOne,
            RelativeLayout rowTwo,
            RelativeLayout rowThree,
            RelativeLayout rowFour,
            RelativeLayout rowFive,
            RelativeLayout rowSix,
            RelativeLayout rowSeven,
            RelativeLayout rowEight,
            SCMTextView labelOne,
            SCMTextView labelTwo,
            SCMTextView labelThree,
            SCMTextView labelFour,
            SCMTextView labelFive,
            SCMTextView labelSix,
            SCMTextView labelSeven,
            SCMTextView labelEight,
            SCMTextView labelNine,
            SCMTextView labelTen,
            SCMTextView labelEleven,
            SCMTextView labelTwelve,
            SCMTextView labelThirteen,
            SCMTextView labelFourteen,
            SCMTextView labelFifteen,
            SCMTextView labelSixteen,
            SCMTextView labelSeventeen,
            SCMTextView labelEighteen,
            SCMTextView labelNineteen,
            SCMTextView labelTwenty,
            SCMTextView labelTwentyOne,
            SCMTextView labelTwentyTwo,
            SCMTextView labelTwentyThree,
            SCMTextView labelTwentyFour
    ) {
        // Plain assignments with no side effects; the views are referenced, not changed.
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = layoutRoot;
        this.toolbarBinding = toolbar;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        // Rows are assigned before labels, following the parameter order exactly.
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        this.rowSeven = rowSeven;
        this.rowEight = rowEight;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
        this.labelFourteen = labelFourteen;
        this.labelFifteen = labelFifteen;
        this.labelSixteen = labelSixteen;
        this.labelSeventeen = labelSeventeen;
        this.labelEighteen = labelEighteen;
        this.labelNineteen = labelNineteen;
        this.labelTwenty = labelTwenty;
        this.labelTwentyOne = labelTwentyOne;
        this.labelTwentyTwo = labelTwentyTwo;
        this.labelTwentyThree = labelTwentyThree;
        this.labelTwentyFour = labelTwentyFour;

    }

}
