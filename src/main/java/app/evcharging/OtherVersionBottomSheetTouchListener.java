package app.evcharging;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pelnelio.scm.application.widget.SCMButton;

import analytics.Analytics;
import app.station.details.StationDetailsBinding;
import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The ChargingStationPanel mode of BottomSheetTouchListener, moved out unchanged: its only caller is
 * ChargingStationPanel.kt, which is left out of the build.
 */
public final class OtherVersionBottomSheetTouchListener implements View.OnTouchListener {

  /**
   * Owner and binding are untyped; onTouch fixes their types by casting them.
   */
  public OtherVersionBottomSheetTouchListener(Object owner, Object binding, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.binding = binding;
  }

  public final int mode;
  public final Object owner;
  public final Object binding;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Every mode takes the same branch.
    switch (this.mode) {
      default -> {
        // The owner must be a ChargingStationPanel and the binding a StationDetailsBinding, or the
        // casts throw ClassCastException.
        ChargingStationPanel fragment2 = (ChargingStationPanel) this.owner;
        StationDetailsBinding binding2 = (StationDetailsBinding) this.binding;
        // The casts let null through; these checks reject a null owner or binding.
        Intrinsics.checkNotNullParameter(fragment2, "this$0");
        Intrinsics.checkNotNullParameter(binding2, "$this_with");
        // On release, expand the sheet and switch the header to its search state.
        if (1 == event.getAction()) {
          BottomSheetBehavior<View> bottomSheetBehavior = fragment2.bottomSheet;
          // With no bottom sheet behaviour set, only the header changes.
          if (bottomSheetBehavior != null) {
            // State 3 is passed to the bottom sheet behaviour to expand it.
            bottomSheetBehavior.setState(3);
          }
          ConstraintLayout constraintLayout = (ConstraintLayout) binding2.llIconFilter;
          Intrinsics.checkNotNullExpressionValue(constraintLayout, "llIconFilter");
          // The filter icons, view switch and banners are hidden and cancel is shown. Nothing here
          // restores them.
          AppUtils.setGone(constraintLayout);
          SCMButton sCMButton = (SCMButton) binding2.btnCancel;
          Intrinsics.checkNotNullExpressionValue(sCMButton, "btnCancel");
          AppUtils.showView(sCMButton);
          LinearLayout linearLayout = (LinearLayout) binding2.llViewChange;
          Intrinsics.checkNotNullExpressionValue(linearLayout, "llViewChange");
          AppUtils.setGone(linearLayout);
          LinearLayout linearLayout2 = binding2.llBanners;
          Intrinsics.checkNotNullExpressionValue(linearLayout2, "llBanners");
          AppUtils.setGone(linearLayout2);
          // Analytics records the search tap once per release.
          Analytics.INSTANCE.track(10, "Clicked");
        }
        // The touch is never consumed, so the field still takes focus and input.
        return false;
      }
    }
  }
}
