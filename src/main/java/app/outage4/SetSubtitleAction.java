/*
 * A one-argument function that writes each string it receives into the city field of its
 * AddressForm and returns Unit; a null argument is rejected.
 */
package app.outage4;

import app.outage.data.AddressForm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetSubtitleAction extends Lambda implements Function1 {

  public final AddressForm form;

  @Override
  public Object invoke(Object value) {
    String text = (String) value;
    Intrinsics.checkNotNullParameter(text, "it");
    this.form.city = text;
    return Unit.INSTANCE;
  }

  public SetSubtitleAction(AddressForm form) {
    super(1);
    this.form = form;
  }
}
