/*
 * Reacts to two LiveData values for a RegistrationStep1Fragment, picking the branch from the int
 * given at construction: 0 expects a CustomerFieldMapping, any other number a Boolean. Both
 * branches dismiss the shared dialog and advance to the next step, ignoring the value itself.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;


import registration.CustomerFieldMapping;

public final class LoadStateObserver implements Observer {
    public final RegistrationStep1Fragment fragment;
    public final int type;

    public LoadStateObserver(RegistrationStep1Fragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i == 0) {
            RegistrationStep1Fragment fragment = this.fragment;
            CustomerFieldMapping customerFieldMapping = (CustomerFieldMapping) obj;
            RegistrationStep1Fragment.Companion companion = RegistrationStep1Fragment.Companion2;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.dismissSharedDialog();
            fragment.goToNextStep();
        } else {
            RegistrationStep1Fragment fragment2 = this.fragment;
            Boolean bool = (Boolean) obj;
            RegistrationStep1Fragment.Companion companion2 = RegistrationStep1Fragment.Companion2;
            Intrinsics.checkNotNullParameter(fragment2, "this$0");
            fragment2.dismissSharedDialog();
            // A null Boolean throws here before the step advances; true and false are treated the
            // same.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            bool.booleanValue();
            fragment2.goToNextStep();
        }
    }
}
