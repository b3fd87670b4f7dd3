package app.usage3;

import android.view.View;
import app.charging.FilterHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener for the period-filter footer.
 * mode 0 = Apply; any other mode = Cancel.
 */
public final class ActionClickListener implements View.OnClickListener {
  public final int mode;
  public final PeriodFilterSheet host;

  public ActionClickListener(PeriodFilterSheet host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public final void onClick(View view) {
    // Mode 0 applies the choice; every other value cancels.
    switch (mode) {
      case 0:
        /*
         * Apply: store the chosen period code on the current selection,
         * report the selected period if there is one, then collapse.
         */
        PeriodFilterSheet sheet = host;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        FilterHolder holder = sheet.selectedPeriod;
        FilterHolder.FilterSelection selection = holder != null ? holder.getFilterSelection() : null;
        // The period code is written onto the selection only when one exists. A null code would
        // fail the check on the next line.
        if (selection != null) {
          String code = sheet.selectedPeriodCode;
          Intrinsics.checkNotNullParameter(code, "<set-?>");
          selection.label = code;
        }
        FilterHolder selected = sheet.selectedPeriod;
        // The listener is notified only when a period is selected; the sheet collapses either way.
        if (selected != null) {
          PeriodFilterSheet.OnPeriodSelectedListener listener = sheet.listener;
          if (listener != null) {
            listener.onPeriodSelected(selected);
          }
        }
        sheet.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        break;
      default:
        /*
         * Cancel.
         */
        PeriodFilterSheet s = host;
        Intrinsics.checkNotNullParameter(s, "this$0");
        // Cancel collapses the sheet without storing or reporting anything.
        s.behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        break;
    }
  }
}
