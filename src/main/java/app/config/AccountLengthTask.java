package app.config;

import android.database.Cursor;

import com.pelnelio.scm.application.GlobalAccess;

import java.util.concurrent.Callable;

/**
 * Looks up one of the validation rules the app keeps from the server's mobile validations: the
 * value of propertyName (Max_Length, Min_Length, Type, ...) for the control controlName, or "" when
 * none is stored. Callers run it on an executor and parse the text with their own fallback.
 */
public final class AccountLengthTask implements Callable<String> {
    public final String controlName;
    public final String propertyName;

    public AccountLengthTask(String controlName, String propertyName) {
        this.controlName = controlName;
        this.propertyName = propertyName;
    }

    @Override
    public String call() {
        GlobalAccess globalAccess = GlobalAccess.instance;
        // Without the application instance there is no database, so the lookup returns "" just as
        // it does for a missing rule.
        if (globalAccess == null) {
            return "";
        }
        // try-with-resources closes the cursor even when reading it throws.
        try (Cursor cursor = globalAccess.getDatabase().query(
                "SELECT Value FROM MobileValidations WHERE ControlName = ? AND PropertyName = ?",
                new Object[]{controlName, propertyName})) {
            // A NULL Value counts as missing. If several rows match, only the first is read.
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        }
    }
}
