/*
 * Groups the fields of one registration form. The fields list stays null until the first addField
 * call creates it, so a form without fields has null fields.
 */
package registration;

import java.util.ArrayList;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationForm {
    public JSONObject json = new JSONObject();
    
    public ArrayList<RegistrationField> fields;

    public final void addField(RegistrationField field) {
        if (this.fields == null) {
            this.fields = new ArrayList<>();
        }
        ArrayList<RegistrationField> arrayList2 = this.fields;
        Intrinsics.checkNotNull(arrayList2);
        arrayList2.add(field);
    }
}
