/*
 * Validates a select-type field without looking at the submitted value. It reports invalid only
 * when the first option's trimmed item value equals the localized ML_Msg_SelectType prompt text,
 * compared ignoring case.
 */
package app.attachments;

import kotlin.text.StringsKt;
import app.util2.AppUtils;
import app.model2.LocalizedStrings;
import app.validation.BaseValidator;
import kotlin.collections.CollectionsKt;

import com.pelnelio.scm.module.smart_form.model.OptionItem;
import com.pelnelio.tatapower.R;

import java.util.ArrayList;

public final class SelectTypeValidator extends BaseValidator {
    public final ArrayList<OptionItem> options;

    public SelectTypeValidator(ArrayList<OptionItem> arrayList, String str) {
        super(str);
        this.options = arrayList;
    }

    @Override
    public boolean isValueValid(String str) {
        String resourceText = LocalizedStrings.getResourceText(R.string.ML_Msg_SelectType);
        ArrayList<OptionItem> arrayList = this.options;
        OptionItem firstOption = arrayList != null ? CollectionsKt.firstOrNull(arrayList) : null;
        // A null or empty option list gives a null first option. trimToEmpty then turns that into
        // an empty string, which is compared against the prompt.
        return !StringsKt.equals(resourceText, AppUtils.trimToEmpty(firstOption != null ? firstOption.getItemValue() : null), true);
    }
}
