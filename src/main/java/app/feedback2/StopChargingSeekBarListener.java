/*
 * Runs the stop-charging slider and the confirmation sheet it opens. Dragging the slider changes
 * how visible the stop label is. Reaching zero hides the slider, stops the fragment's status
 * poller and opens a bottom sheet that the user cannot dismiss, with stop and cancel buttons. If
 * the user lets go anywhere above zero, the slider snaps back to 100. The listener shares the
 * fragment's main handler and poller, so the sheet replaces polling while it is open.
 */
package app.feedback2;

import kotlin.text.StringsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.decoration.ConfirmClickListener;
import kotlin.collections.CollectionsKt;
import app.ui.dispatch.CancelClickListener;
import app.station.details.ChargingBinding;
import app.util2.AppUtils;
import app.util2.LowercaseMapper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pelnelio.tatapower.R;

import java.util.Locale;

/**
 * One instance is attached to one slider, and it keeps that slider's binding and the fragment that
 * owns the dialog.
 */
public final class StopChargingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final ChargingBinding binding;
    public final StopChargingEVFragment fragment;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Fully transparent at the midpoint, fully opaque at the end of the slider
        binding.labelStop.setAlpha(0.02F * (float) progress - 1.0F);
        // Only a complete slide to 0 opens the dialog. Progress 1, for example, changes only the
        // label.
        if (progress == 0) {
            RelativeLayout stopLayout = binding.rlseekbarStop;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stopLayout, "rlseekbarStop");
            // Hiding the slider means it cannot be dragged to 0 again while this dialog is open,
            // which would open a second dialog.
            AppUtils.setGone(stopLayout);
            StopChargingEVFragment owner = this.fragment;
            StopChargingEVFragment.Companion companion = StopChargingEVFragment.Companion;
            LayoutInflater inflater = owner.getLayoutInflater();
            int layoutId = R.layout.em_stop_charging_dialog;
            // The view is inflated with no parent. The dialog gives it its layout parameters
            // through setContentView further down.
            View dialogView = inflater.inflate(layoutId, (ViewGroup) null);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialogView, "layoutInflater.inflate(R…op_charging_dialog, null)");
            BottomSheetDialog dialog = new BottomSheetDialog(owner.requireActivity());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(0x106000d);
            }

            // Removes any pending run of the fragment's status poller from the main handler before
            // the dialog appears, so no refresh happens while the user is deciding.
            owner.getMainHandler().removeCallbacks(owner.statusPoller);
            dialog.setContentView(dialogView);
            // With cancelable off and outside touches ignored, neither the back button nor a tap
            // outside closes the sheet. The button listeners close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            CardView stopCard = (CardView) dialog.findViewById(R.id.llStopCharging);
            TextView heading = (TextView) dialog.findViewById(R.id.tvStopChargingHeading);
            // The title is lowercased with Locale.ROOT so that the result does not depend on the
            // device locale. It is then split on single spaces, each word is mapped through
            // LowercaseMapper, and the words are joined again with single spaces. A limit of -1
            // means the text is never cut short with "...".
            if (heading != null) {
                String title = owner.getMlString(R.string.ML_stop_Charge);
                Locale locale = Locale.ROOT;
                title = title.toLowerCase(locale);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(title, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String[] delimiters = new String[]{" "};
                heading.setText(CollectionsKt.joinToString(StringsKt.split(title, delimiters, false, 0), " ", "", "", -1, "...", LowercaseMapper.INSTANCE));
            }

            if (stopCard != null) {
                owner.styleCardView(stopCard);
            }

            View stopButton = dialog.findViewById(R.id.btnStopCharging);
            View cancelButton = dialog.findViewById(R.id.btnCancel);
            if (cancelButton != null) {
                cancelButton.setOnClickListener(new CancelClickListener(owner, dialog, 12));
            }

            if (stopButton != null) {
                stopButton.setOnClickListener(new ConfirmClickListener(owner, dialog, 17));
            }

            // The cancel listener is built from the fragment, so any cancel of the dialog is
            // reported back to the fragment.
            dialog.setOnCancelListener(new CancelListener(owner));
            dialog.show();
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Integer progress;
        if (seekBar != null) {
            progress = seekBar.getProgress();
        } else {
            progress = null;
        }

        // progress is null only when seekBar is null, and in that case this check throws.
        kotlin.jvm.internal.Intrinsics.checkNotNull(progress);
        // Released before reaching the start: snap back to the end
        if (progress.intValue() > 0) {
            // For example, a release at 40 sets progress to 100, and that runs onProgressChanged
            // again with the label fully opaque. A release at 0 was already handled when progress
            // changed.
            seekBar.setProgress(100);
        }

    }

    public StopChargingSeekBarListener(ChargingBinding binding, StopChargingEVFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
}
