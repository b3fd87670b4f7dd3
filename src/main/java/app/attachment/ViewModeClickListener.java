/*
 * Click listener for SortBottomSheet: mode 0 sets sortOrder to 1 and refreshes the sort labels,
 * and any other mode hides the sheet.
 */
package app.attachment;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModeClickListener implements View.OnClickListener {

    public final int mode;
    public final SortBottomSheet owner;
    public ViewModeClickListener(SortBottomSheet owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                SortBottomSheet sortBottomSheet = owner;

                Intrinsics.checkNotNullParameter(sortBottomSheet, "this$0");
                // Labels refresh only on a change, so tapping again when sortOrder is already 1
                // does nothing.
                if (sortBottomSheet.sortOrder != 1) {
                    sortBottomSheet.sortOrder = 1;
                    sortBottomSheet.updateSortLabels();
                }
                break;
            default:
                SortBottomSheet sortBottomSheet2 = owner;

                Intrinsics.checkNotNullParameter(sortBottomSheet2, "this$0");
                sortBottomSheet2.hide();
                break;
        }
    }
}
