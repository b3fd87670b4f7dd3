/*
 * Click listener bound to a LevelPayBottomSheet that hides the sheet on click. The int given at
 * construction picks a branch, but case 0 and the default branch both call hide, so every type
 * value behaves the same.
 */
package app.billing5;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleClickListener implements View.OnClickListener {

   public final int type;

   public final LevelPayBottomSheet owner;

   public SimpleClickListener(LevelPayBottomSheet levelPayBottomSheet, int type) {
      this.type = type;
      this.owner = levelPayBottomSheet;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            LevelPayBottomSheet sheet = this.owner;

            Intrinsics.checkNotNullParameter(sheet, "this$0");

            sheet.hide();
            break;
         default:
            LevelPayBottomSheet otherSheet = this.owner;

            Intrinsics.checkNotNullParameter(otherSheet, "this$0");

            otherSheet.hide();
            break;
      }
   }

}
