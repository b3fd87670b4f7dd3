/*
 * Click handler for a preference fragment's buttons, with the branch chosen by clickType. Type 0
 * builds a FormValidator for the fragment's whatsAppField rules and sends the outcome to a
 * WhatsAppOptionListener. Any other type performs a back press on the hosting activity.
 */
package app.serviceaccount2;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.account.model.InputItem;
import app.password.FormValidator;
import app.password.TextInputRules;

import java.util.ArrayList;

public final class ButtonClickListener implements View.OnClickListener{
    /**
     * Selects the branch in onClick: 0 means validate and submit, and every other value means go
     * back.
     */
    public final int clickType;
    public final WhatsAppPreferenceFragment fragment;

    public ButtonClickListener(WhatsAppPreferenceFragment fragment, int clickType){

        this.fragment = fragment;
        this.clickType = clickType;
    }
    @Override
    public final void onClick(View view){
        switch(this.clickType){
            case 0:{
                WhatsAppPreferenceFragment whatsAppPreferenceFragment = this.fragment;
                WhatsAppPreferenceFragment.Companion2 companion = WhatsAppPreferenceFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(whatsAppPreferenceFragment, "this$0");
                Context context = view.getContext();
                FormValidator formValidator = new FormValidator(context);
                WhatsAppOptionListener whatsAppOptionListener = new WhatsAppOptionListener(whatsAppPreferenceFragment);

                // The callback is assigned before the rule list is handed over, so the validator
                // already has its listener when it receives the rules.
                formValidator.callback = whatsAppOptionListener;
                ArrayList<TextInputRules> arrayList = new ArrayList<>( 0);
                InputItem inputItem = whatsAppPreferenceFragment.whatsAppField;
                // Throws if whatsAppField is still null, which is the case until the fragment's
                // onViewCreated builds it.
                kotlin.jvm.internal.Intrinsics.checkNotNull(inputItem);
                arrayList.add(inputItem.validationManager);
                formValidator.replaceValidations(arrayList);
                return;
            }
            default:{
                Fragment fragment = this.fragment;
                WhatsAppPreferenceFragment.Companion2 companion2 = WhatsAppPreferenceFragment.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // getActivity is null once the fragment is detached, and then the click does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
            return;
        }
    }
}
