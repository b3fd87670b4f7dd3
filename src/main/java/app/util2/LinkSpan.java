/*
 * A clickable text span that runs the given action with the clicked view when tapped. It keeps the
 * default link colour, drops the underline unless underlined is set, and uses the default bold
 * typeface when bold is set.
 */
package app.util2;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkSpan extends ClickableSpan {

   public final Function1<View, Unit> action;
   public final boolean underlined;
   public final boolean bold;

   public LinkSpan(Function1<? super View, Unit> action, boolean underlined, boolean bold) {
      this.action = (Function1)action;
      this.underlined = underlined;
      this.bold = bold;
   }

   public void onClick(View widget) {
      Intrinsics.checkNotNullParameter(widget, "widget");
      // Cancels click events already queued on the widget, so the view's own pending handlers do
      // not also fire for this tap.
      widget.cancelPendingInputEvents();
      this.action.invoke(widget);
   }

   public final void updateDrawState(TextPaint ds) {
      Intrinsics.checkNotNullParameter(ds, "ds");
      // The superclass applies link colour and underline first; the flags below can only remove
      // the underline or add bold.
      super.updateDrawState(ds);
      if(!this.underlined) {
         ds.setUnderlineText(false);
      }

      if(this.bold) {
         ds.setTypeface(Typeface.DEFAULT_BOLD);
      }

   }
}
