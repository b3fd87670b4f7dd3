package app.payment;

import androidx.lifecycle.Observer;

import r4.d_2;

import registration.CustomerFieldMapping;

/**
 * Type 0 takes a CustomerFieldMapping and any other type takes a Boolean; both dismiss the shared
 * dialog and move to the next step.
 */
public final class LoadStateObserver implements Observer {
    public final RegistrationFragment fragment;
    public final int type;

    public LoadStateObserver(RegistrationFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.type;
        if (i == 0) {
            RegistrationFragment fragment = this.fragment;
            CustomerFieldMapping customerFieldMapping = (CustomerFieldMapping) obj;
            RegistrationFragment.Companion companion = RegistrationFragment.Companion;
            d_2.j(fragment, "this$0");
            fragment.dismissSharedDialog();
            fragment.goToNextStep();
        } else {
            RegistrationFragment fragment2 = this.fragment;
            Boolean bool = (Boolean) obj;
            RegistrationFragment.Companion companion2 = RegistrationFragment.Companion;
            d_2.j(fragment2, "this$0");
            fragment2.dismissSharedDialog();
            d_2.i(bool, "it");
            // The Boolean value is read but never used, so false advances the step just as true
            // does.
            bool.booleanValue();
            fragment2.goToNextStep();
        }
    }
}
