/*
 * Handles a tap on a link inside an SCMTextView by asking ModuleNavigator to open the stored url,
 * taking the Context from that text view rather than from the tapped widget.
 */
package app.account3;

import android.content.Context;
import android.view.View;

import com.pelnelio.scm.application.widget.SCMTextView;

import app.text.LinkSpan;
import app.util2.ModuleNavigator;
import kotlin.jvm.internal.Intrinsics;

public final class LinkClickableSpan implements LinkSpan.OnLinkClickListener {
   public final SCMTextView view;
   /**
    * The url is passed to openModule exactly as given; nothing here checks or parses it.
    */
   public final String url;

   public LinkClickableSpan(SCMTextView view, String url) {
      this.view = view;
      this.url = url;
   }

   @Override
   public final void onLinkClick(View widget) {
      Intrinsics.checkNotNullParameter(widget, "widget");
      ModuleNavigator navigator = ModuleNavigator.INSTANCE;
      Context context = this.view.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "it.context");
      navigator.openModule(context, this.url, null);
   }
}
