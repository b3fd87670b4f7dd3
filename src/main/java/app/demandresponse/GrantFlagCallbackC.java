/*
 * Validation callback whose only effect is setting a shared boolean holder to true when validation
 * succeeds.
 */
package app.demandresponse;

import kotlin.jvm.internal.Ref;
import app.password.FormValidator;

import java.util.List;

public final class GrantFlagCallbackC implements FormValidator.ValidationCallback {
    public final Ref.BooleanRef flag;

    public GrantFlagCallbackC(Ref.BooleanRef booleanHolder) {
        this.flag = booleanHolder;
    }

    @Override // app.password.FormValidator.ValidationCallback
    public final void onInvalid(List<String> list) {
    }

    @Override // app.password.FormValidator.ValidationCallback
    public final void onValid(List<String> list) {
        // Nothing resets the holder to false, so the flag reports whether any valid result has
        // arrived.
        this.flag.element = true;
    }
}
