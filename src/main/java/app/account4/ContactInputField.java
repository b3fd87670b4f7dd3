/*
 * Describes one editable contact field and turns its current text into validation rules.
 * `getPermissions` wraps `data` in a single `TextInputRules` and adds to it every validator that
 * `getValidators` returns. `getValidators` picks a fixed validator set from `id`, building new
 * validator objects with localized messages on each call.
 */
package app.account4;

import com.pelnelio.tatapower.R;

import app.collections.ListUtils;
import app.model2.AppUtils;
import app.model.PermissionHelper;
import app.password.TextInputRules;
import app.regex.RegexSyntaxException;
import app.util2.CommonHelper;
import app.validation.BaseValidator;
import app.validation2.CharFilteredLengthValidator;
import app.validation2.PhoneNumberValidator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ContactInputField extends PermissionHelper {
    /**
     * The text being checked; it is read each time `getPermissions` runs, so update it before
     * asking for rules.
     */
    public String data;
    public String hint;

    /**
     * Selects the validator set in `getValidators`; ids other than 1 to 4 get none.
     */
    public final int id;

    public ContactInputField(int i10, String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "hint");
        Intrinsics.checkNotNullParameter(str2, "data");
        this.id = i10;
        this.hint = str;
        this.data = str2;
    }

    /**
     * The boolean and the second int are accepted but ignored; only `id`, hint and data are kept.
     */
    public ContactInputField(int i10, String str, String str2, boolean z, int i11, DefaultConstructorMarker marker) {
        this(i10, str, str2);
    }

    @Override
    public List<TextInputRules> getPermissions() {
        // The result always holds exactly one `TextInputRules` entry, even when there are no
        // validators.
        ArrayList<TextInputRules> arrayList = new ArrayList<>(0);
        TextInputRules textInputRules = new TextInputRules(this.data);
        // Rules are added in the order `getValidators` lists them, so for the phone ids the
        // empty-number check comes first and the length check last.
        Iterator<BaseValidator> it = getValidators().iterator();
        while (it.hasNext()) {
            textInputRules.addRule(it.next());
        }
        arrayList.add(textInputRules);
        return arrayList;
    }

    public final ArrayList<BaseValidator> getValidators() {
        int i10 = this.id;
        // 1 is the e-mail field, 2 to 4 are phone number fields
        if (i10 == 1) {
            return ListUtils.arrayListOf(new BaseValidator[]{
                    new PhoneNumberValidator(AppUtils.getResourceText(R.string.ML_Please_Enter_Email_Address), true, 2),
                    new RegexSyntaxException(AppUtils.getResourceText(R.string.ML_Please_Enter_Email_Address), true)});
        }
        if (i10 == 2 || i10 == 3 || i10 == 4) {
            CommonHelper.Utils companion = CommonHelper.Companion;
            // Phone length bounds come from `CommonHelper` at call time, so a change there affects
            // the next validation without rebuilding the field.
            return ListUtils.arrayListOf(new BaseValidator[]{
                    new PhoneNumberValidator(companion.getString2(R.string.ML_EmptyPrimaryContactNumber), 2),
                    new PhoneNumberValidator(companion.getString2(R.string.ML_Enter_Valid_Mobile_Number), 1),
                    new PhoneNumberValidator(companion.getString2(R.string.ML_Enter_Valid_Mobile_Number), 0),
                    new CharFilteredLengthValidator(companion.getPhoneMinLength(), companion.getPhoneMaxLength(),
                            companion.getString2(R.string.ML_Enter_Valid_Mobile_Number), "##########", false, false, 48)});
        }
        // Any other id yields an empty list, so `getPermissions` returns a rule set that places no
        // checks on the text.
        return new ArrayList<>();
    }
}
