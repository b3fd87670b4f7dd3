/*
 * Decides whether the report-outage fragment has a usable property address. It looks only at the
 * fragment's selected result and never at the value passed in.
 */
package app.outage4;

import app.outage.data.AddressForm;
import app.outage.data.TaggedResult;
import app.util2.AppUtils;
import app.validation.BaseValidator;

public final class AddressSelectionValidator extends BaseValidator {

  public final ReportOutageFragment owner;

  @Override
  public boolean isValid(String value) {
    TaggedResult selected = this.owner.selectedAddress;
    Integer code = selected != null ? selected.code : null;
    boolean valid = false;
    Object selectedValue;
    // Code 2 means a typed-in address, which passes only when the value is an AddressForm whose
    // street and zip both have values. Code 1 passes at once. No selection, or any other code,
    // fails.
    if (code != null && code == 2) {
      selected = owner.selectedAddress;
      if (selected != null) {
        selectedValue = selected.value;
      } else {
        selectedValue = null;
      }

      AddressForm form = selectedValue instanceof AddressForm ? (AddressForm) selectedValue : null;
      if (form != null && AppUtils.hasValue(form.street) && AppUtils.hasValue(form.zip)) {
        valid = true;
      }

      return valid;
    } else if (code != null && code == 1) {
      return true;
    } else {
      return false;
    }

  }

  public AddressSelectionValidator(ReportOutageFragment owner) {
    super("Please select property address.");
    this.owner = owner;
  }
}
