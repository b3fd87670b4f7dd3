/*
 * Runs TextInputRules through a fresh FormValidator and records the outcome in the granted field.
 * checkPermissions validates the rules a subclass returns from getPermissions and also returns a
 * result. requestPermissions validates the rules passed to it and only updates granted. Each
 * method assigns the validator callback before it calls replaceValidations.
 */
package app.model;

import android.content.Context;

import app.password.FormValidator;
import app.password.TextInputRules;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionHelper {
    /**
     * Written by the validator callbacks of both methods, and each new call overwrites it.
     */
    public boolean granted;

    public abstract List<TextInputRules> getPermissions();

    public final boolean checkPermissions(Context context) {
        // Starts false, so the method returns true only if onValid fires before replaceValidations
        // returns.
        Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
        FormValidator formValidator = new FormValidator(context);

        formValidator.callback = new FormValidator.ValidationCallback() {
            @Override
            public final void onInvalid(List<String> list) {
                PermissionHelper.this.granted = true;
                booleanHolder.element = false;
            }

            @Override
            public final void onValid(List<String> list) {
                PermissionHelper.this.granted = false;
                booleanHolder.element = true;
            }
        };
        formValidator.replaceValidations(getPermissions());
        return booleanHolder.element;
    }

    public final void requestPermissions(Context context, TextInputRules... permissions) {
        ArrayList<TextInputRules> arrayList = new ArrayList<TextInputRules>();
        // The varargs array is copied into a list for replaceValidations; a call with no arguments
        // validates an empty list.
        for (TextInputRules x : permissions) arrayList.add(x);

        FormValidator formValidator = new FormValidator(context);
        formValidator.callback = new FormValidator.ValidationCallback() {
            @Override
            public final void onInvalid(List<String> list) {
                PermissionHelper.this.granted = true;
            }

            @Override
            public final void onValid(List<String> list) {
                PermissionHelper.this.granted = false;
            }
        };

        formValidator.replaceValidations(arrayList);
    }
}
