/*
 * Holds a street, city and zip entered as text and turns the street and zip into validation rule
 * sets, plus a one-line display string. getPermissions wraps each field's current value in a rule
 * holder and fills it from the matching build method; city gets no rules.
 */
package app.outage.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.core.GeneralUtils;
import app.model.PermissionHelper;
import app.password.TextInputRules;
import app.collections.ListUtils;
import app.util2.AppUtils;
import app.util2.InputLengthRules;
import app.validation.BaseValidator;
import app.validation2.LengthRangeValidator;
import app.validation2.PhoneNumberValidator;
import android.support.v4.media.StringBuilderFactory;

public final class AddressForm extends PermissionHelper implements Serializable {

    public String street = "";
    public String city = "";
    public String zip = "";

    @Override
    public List<TextInputRules> getPermissions() {
        // The result always holds exactly two entries: street rules first, then zip rules.
        List<TextInputRules> permissionList = new ArrayList<>();
        // The holders receive the field strings as they are at this call, so reassigning street or
        // zip afterwards does not reach them; call this after the form is filled.
        TextInputRules addressRules = new TextInputRules(street);
        TextInputRules zipCodeRules = new TextInputRules(zip);

        for ( BaseValidator validator : buildStreetRules() ) {
            addressRules.addRule(validator);
        }

        for ( BaseValidator zipValidator : buildZipRules() ) {
            zipCodeRules.addRule(zipValidator);
        }

        permissionList.add(addressRules);
        permissionList.add(zipCodeRules);
        return permissionList;
    }

    public final ArrayList<BaseValidator> buildStreetRules() {
        return ListUtils.arrayListOf(new BaseValidator[]{
                new PhoneNumberValidator("Please enter street name.", 2)
        });
    }

    public final ArrayList<BaseValidator> buildZipRules() {
        // The zip length limits come from the shared InputLengthRules instance, not from constants
        // in this class.
        InputLengthRules inputLengthRules = InputLengthRules.instance;
        return ListUtils.arrayListOf(new BaseValidator[]{
                new PhoneNumberValidator("Please enter Zip Code.", 2),
                new LengthRangeValidator(inputLengthRules.getZipCodeMaxLength(), inputLengthRules.getZipCodeMaxLength(), "Please enter valid Zip Code.", true)
        });
    }

    @Override
    public String toString() {
        // When AppUtils.hasValue(city) is false, street "Main St" and zip "12345" give "Main St,
        // 12345"; otherwise the city part built by GeneralUtils.appendChar sits between the comma
        // and the space.
        return this.street + ',' + (AppUtils.hasValue(city) ? GeneralUtils.appendChar(StringBuilderFactory.create(' '), city, ',') : "" ) + ' ' + zip;
    }
}
