/*
 * Holds final references to the views of a scrolling screen: two buttons, an image, an icon, four
 * r_2 values, three containers and eight text views. The constructor assigns them by position.
 * Several fields carry names that differ from their parameters, so wire callers by position, not
 * by name.
 */
package app.station.details;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.lifecycle.r_2;

import com.pelnelio.scm.application.widget.IconTextView;
import com.pelnelio.scm.application.widget.SCMButton;
import com.pelnelio.scm.application.widget.SCMTextView;
import com.pelnelio.scmimageloadinglib.view.SCMImageView;

public final class DetailScrollBinding {

    public final SCMButton primaryButton;
    public final SCMButton secondaryButton;
    public final ScrollView scrollView;
    public final SCMImageView imageView;
    public final IconTextView iconView;
    public final r_2 firstStatus;
    public final r_2 secondStatus;
    public final r_2 thirdStatus;
    public final r_2 fourthStatus;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final RelativeLayout detailContainer;
    public final SCMTextView titleText;
    public final SCMTextView subtitleText;
    public final SCMTextView amountText;
    public final SCMTextView dateText;
    public final SCMTextView statusText;
    public final SCMTextView referenceText;
    public final SCMTextView footerText;
    public final SCMTextView noteText;

    /**
     * rootView and scrollRoot are both ScrollView arguments; only scrollRoot is kept, in
     * scrollView, so the root argument is never read.
     */
    public DetailScrollBinding(
            ScrollView rootView,
            SCMButton primaryButton,
            SCMButton secondaryButton,
            ScrollView scrollRoot,
            SCMImageView imageIcon,
            IconTextView iconInfo,
            r_2 layoutRowOne,
            r_2 layoutRowTwo,
            r_2 layoutRowThree,
            r_2 layoutRowFour,
            LinearLayout layoutPrimary,
            LinearLayout layoutSecondary,
            RelativeLayout layoutFooter,
            SCMTextView tvTitle,
            SCMTextView tvSubtitle,
            SCMTextView tvAmount,
            SCMTextView tvDate,
            SCMTextView tvStatus,
            SCMTextView tvTransactionId,
            SCMTextView tvPaymentMode,
            SCMTextView tvPaymentVia
    ) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.scrollView = scrollRoot;
        this.imageView = imageIcon;
        this.iconView = iconInfo;
        // The four r_2 arguments go to firstStatus through fourthStatus in the order given.
        this.firstStatus = layoutRowOne;
        this.secondStatus = layoutRowTwo;
        this.thirdStatus = layoutRowThree;
        this.fourthStatus = layoutRowFour;
        this.firstContainer = layoutPrimary;
        this.secondContainer = layoutSecondary;
        // Renamed on storage: layoutFooter becomes detailContainer, and below, tvTransactionId,
        // tvPaymentMode and tvPaymentVia become referenceText, footerText and noteText.
        this.detailContainer = layoutFooter;
        this.titleText = tvTitle;
        this.subtitleText = tvSubtitle;
        this.amountText = tvAmount;
        this.dateText = tvDate;
        this.statusText = tvStatus;
        this.referenceText = tvTransactionId;
        this.footerText = tvPaymentMode;
        this.noteText = tvPaymentVia;
    }

}
