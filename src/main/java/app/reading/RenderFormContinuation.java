/*
 * Prefills and locks the fields of the fragment's smart forms, then passes an
 * UpdateAdapterContinuation to mt.e_2.d. e walks every FormField of every FieldList in order. For
 * a logged-in user it fills empty responses from the login profile or the selected service
 * address, matched first by field type and then by collection id, and disables some of those
 * fields. For every user it rebuilds the options of collection 4400, fills meter-number, subject
 * and current date or time fields, and attaches meter details. The field objects belong to the
 * fragment and are changed in place, and UpdateAdapterContinuation is only created after the loop
 * ends.
 */
package app.reading;

import com.pelnelio.scm.application.GlobalAccess;
import com.pelnelio.scm.application.utils.SharedUser;
import com.pelnelio.scm.module.smart_form.model.OptionItem;

import app.account.UtilityAccount;
import app.address.LoadDataListCallable;
import app.address.ServiceAddressHelper;
import app.config2.AppConfig2;
import app.forms.FieldList;
import app.forms.FormField;
import app.forms.MeterReadingData;
import app.forms.OptionEntry;
import app.forms.GarvaVioField;
import app.maintenance.UserProfile;
import app.util2.AppUtils;
import app.util2.DateUtils;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Holds only the fragment reference, so each instance built by a or i starts with no per-run state
 * of its own.
 */
@ws.e_2(c = "com.pelnelio.scm.module.smart_form.view.GarvaVioFragment$renderFormToUI$1", f = "GarvaVioFragment.kt", l = {}, m = "invokeSuspend")
public final class RenderFormContinuation extends ws.h_2 implements ct.p_2 {
    // Source of every input read here (smartForms, meterDetails, optionEntries, templateId,
    // subject) and owner of the adapter refreshed afterwards. The FieldList and FormField objects
    // reached through it are mutated directly, not copied.
    public final GarvaVioFragment fragment;

    // The continuation goes only to the superclass; the fragment is the only state this class
    // keeps.
    public RenderFormContinuation(GarvaVioFragment garvaVioFragment, us.d_2<? super RenderFormContinuation> continuation) {
        super(continuation);
        this.fragment = garvaVioFragment;
    }

    // Ignores obj and returns a new instance tied to the same fragment and the given continuation.
    @Override
    public final us.d_2<rs.i_2> a(Object obj, us.d_2<?> continuation) {
        return (us.d_2<rs.i_2>) (us.d_2) new RenderFormContinuation(this.fragment, (us.d_2) continuation);
    }

    // Does not run this instance. It builds a fresh one for the given continuation, calls its e
    // directly with rs.i_2.a and returns that same value, so the whole prefill loop finishes
    // before i returns.
    @Override
    public final Object i(Object scope, Object continuation) {
        RenderFormContinuation renderFormContinuation = new RenderFormContinuation(this.fragment, (us.d_2) continuation);
        rs.i_2 unit = rs.i_2.a;
        renderFormContinuation.e(unit);
        return unit;
    }

    // The return value is always rs.i_2.a. Any exception other than an
    // UnsupportedEncodingException from setItemValue escapes and stops the pass midway, leaving
    // fields processed so far already changed and the adapter step never reached.
    @Override
    public final Object e(Object result) {
        r.c_2.D(result);
        DateUtils.INSTANCE.getCurrentGmtTimestamp();
        Intrinsics.checkNotNull(GlobalAccess.instance);
        // Fields are visited in list order. Each field runs through every block below in turn, so
        // later blocks see responses and flags set by earlier ones for the same field.
        for (FieldList fieldList : this.fragment.smartForms) {
            Iterator<FormField> it = fieldList.items.iterator();
            while (it.hasNext()) {
                FormField next = it.next();
                // Reset for each field, so a device number found for one field never leaks into
                // the next; it stays empty unless the meter-number block finds one.
                String deviceNumber = "";
                // Prefill fields from the logged-in user's data
                if (SharedUser.isLoggedIn()) {
                    GarvaVioField control = next.fieldData;
                    // A null fieldData or a null type skips only the type switch; the field still
                    // reaches the collection-id switch below.
                    String fieldType = control != null ? control.fieldType : null;
                    if (fieldType != null) {
                        // A string switch: each case label is the hashCode of its literal and the
                        // equals check guards against hash collisions. Only an exact,
                        // case-sensitive match runs a branch, and unknown types fall to default.
                        switch (fieldType.hashCode()) {
                            case -1841657637:
                                if (fieldType.equals("SPhone")) {
                                    // Every prefill here checks for an empty current value first,
                                    // so an answer already present is never overwritten. A null
                                    // login profile yields an empty string.
                                    if (next.getCurrentResponse().value.length() == 0) {
                                        // Responses are keyed by the collection id as a decimal
                                        // string, so id 1804 is stored under "1804".
                                        String valueOf = String.valueOf(next.collectionId);
                                        UserProfile loginData = SharedUser.getLoginData();
                                        // The secondary phone passes through AppUtils.trimToEmpty.
                                        // Unlike Phone, this field is never disabled here.
                                        next.setResponse(valueOf, AppUtils.trimToEmpty(loginData != null ? loginData.secondaryPhone : null));
                                    }
                                    AppUtils.hasValue(next.getCurrentResponse().value);
                                }
                                break;
                            case -1752163770:
                                // UserID is filled from the profile but left editable.
                                if (fieldType.equals("UserID")) {
                                    if (next.getCurrentResponse().value.length() == 0) {
                                        String valueOf2 = String.valueOf(next.collectionId);
                                        UserProfile loginData3 = SharedUser.getLoginData();
                                        String str3;
                                        if (loginData3 == null || (str3 = loginData3.userId) == null) {
                                            str3 = "";
                                        }
                                        next.setResponse(valueOf2, str3);
                                    }
                                }
                                break;
                            case -202022634:
                                if (fieldType.equals("UserName")) {
                                    if (next.getCurrentResponse().value.length() == 0) {
                                        String valueOf3 = String.valueOf(next.collectionId);
                                        UserProfile loginData4 = SharedUser.getLoginData();
                                        String str2;
                                        if (loginData4 == null || (str2 = loginData4.userName) == null) {
                                            str2 = "";
                                        }
                                        next.setResponse(valueOf3, str2);
                                    }
                                    // UserName is disabled unconditionally, even when the profile
                                    // had no name and the response stayed empty.
                                    GarvaVioField control2 = next.fieldData;
                                    if (control2 != null) {
                                        control2.enabled = false;
                                    }
                                }
                                break;
                            case 82414:
                                // SSN is filled through AppUtils.trimToEmpty like SPhone and, like
                                // it, is not disabled here.
                                if (fieldType.equals("SSN")) {
                                    if (next.getCurrentResponse().value.length() == 0) {
                                        String valueOf4 = String.valueOf(next.collectionId);
                                        UserProfile loginData5 = SharedUser.getLoginData();
                                        next.setResponse(valueOf4, AppUtils.trimToEmpty(loginData5 != null ? loginData5.ssn : null));
                                    }
                                    UserProfile loginData6 = SharedUser.getLoginData();
                                    AppUtils.hasValue(loginData6 != null ? loginData6.ssn : null);
                                }
                                break;
                            case 67066748:
                                if (fieldType.equals("Email")) {
                                    if (next.getCurrentResponse().value.length() == 0) {
                                        String valueOf5 = String.valueOf(next.collectionId);
                                        UserProfile loginData7 = SharedUser.getLoginData();
                                        String str;
                                        if (loginData7 == null || (str = loginData7.email) == null) {
                                            str = "";
                                        }
                                        next.setResponse(valueOf5, str);
                                    }
                                    UserProfile loginData8 = SharedUser.getLoginData();
                                    // Email is locked only when the profile itself holds an email
                                    // and the utility-type-four flag is set. Otherwise the filled
                                    // value stays editable.
                                    if (AppUtils.hasValue(loginData8 != null ? loginData8.email : null) && SharedUser.isUtilityTypeFour()) {
                                        GarvaVioField control3 = next.fieldData;
                                        if (control3 != null) {
                                            control3.enabled = false;
                                        }
                                    }
                                }
                                break;
                            case 77090126:
                                if (fieldType.equals("Phone")) {
                                    if (next.getCurrentResponse().value.length() == 0) {
                                        String valueOf6 = String.valueOf(next.collectionId);
                                        UserProfile loginData9 = SharedUser.getLoginData();
                                        String str4;
                                        if (loginData9 == null || (str4 = loginData9.phone) == null) {
                                            str4 = "";
                                        }
                                        next.setResponse(valueOf6, str4);
                                    }
                                    // Phone is locked only when the response ended up non-empty,
                                    // whether filled here or already present. An empty phone stays
                                    // editable so it can be typed in.
                                    if (AppUtils.hasValue(next.getCurrentResponse().value)) {
                                        GarvaVioField control4 = next.fieldData;
                                        if (control4 != null) {
                                            control4.enabled = false;
                                        }
                                    }
                                }
                                break;
                            case 412280415:
                                // CustomerNo, Account and Address read the selected service
                                // address instead of the login profile. They are always disabled,
                                // even when no address is selected and the value is empty.
                                if (fieldType.equals("CustomerNo")) {
                                    if (next.getCurrentResponse().value.length() == 0) {
                                        String valueOf7 = String.valueOf(next.collectionId);
                                        // No selected address, or one without an account number,
                                        // gives an empty response.
                                        UtilityAccount selectedAddress = ServiceAddressHelper.getSelectedAddress();
                                        String utilityAccountNumber;
                                        if (selectedAddress == null || (utilityAccountNumber = selectedAddress.getUtilityAccountNumber()) == null) {
                                            utilityAccountNumber = "";
                                        }
                                        next.setResponse(valueOf7, utilityAccountNumber);
                                    }
                                    GarvaVioField control5 = next.fieldData;
                                    if (control5 != null) {
                                        control5.enabled = false;
                                    }
                                }
                                break;
                            case 487334413:
                                if (fieldType.equals("Account")) {
                                    if (next.getCurrentResponse().value.length() == 0) {
                                        String valueOf8 = String.valueOf(next.collectionId);
                                        UtilityAccount selectedAddress2 = ServiceAddressHelper.getSelectedAddress();
                                        String utilityAccountNumber2;
                                        if (selectedAddress2 == null || (utilityAccountNumber2 = selectedAddress2.getUtilityAccountNumber()) == null) {
                                            utilityAccountNumber2 = "";
                                        }
                                        next.setResponse(valueOf8, utilityAccountNumber2);
                                    }
                                    GarvaVioField control6 = next.fieldData;
                                    if (control6 != null) {
                                        control6.enabled = false;
                                    }
                                }
                                break;
                            case 516961236:
                                if (fieldType.equals("Address")) {
                                    if (next.getCurrentResponse().value.length() == 0) {
                                        String valueOf9 = String.valueOf(next.collectionId);
                                        UtilityAccount selectedAddress3 = ServiceAddressHelper.getSelectedAddress();
                                        String address;
                                        if (selectedAddress3 == null || (address = selectedAddress3.getAddress()) == null) {
                                            address = "";
                                        }
                                        next.setResponse(valueOf9, address);
                                    }
                                    GarvaVioField control7 = next.fieldData;
                                    if (control7 != null) {
                                        control7.enabled = false;
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // Runs after the type switch for the same field and, like it, fills only empty
                    // values, so a field matched by both keeps the type-based value. Example: a
                    // field typed Email with id 1184 gets the untrimmed profile email in the first
                    // switch, and the trimmed setResponse here is skipped.
                    switch (next.collectionId) {
                        case 1187:
                            if (next.getCurrentResponse().value.length() == 0) {
                                String valueOf14 = String.valueOf(next.collectionId);
                                UserProfile loginData18 = SharedUser.getLoginData();
                                next.setResponse(valueOf14, AppUtils.trimToEmpty(loginData18 != null ? loginData18.phone : null));
                            }
                            GarvaVioField control10 = next.fieldData;
                            if (control10 != null) {
                                // The type is rewritten after the type switch already ran for this
                                // field, so the Phone locking rule does not apply in this pass.
                                // Only a later run of e over the same field object would see the
                                // new type.
                                control10.fieldType = "Phone";
                            }
                            UserProfile loginData19 = SharedUser.getLoginData();
                            AppUtils.hasValue(loginData19 != null ? loginData19.phone : null);
                            break;
                        case 1804:
                            if (next.getCurrentResponse().value.length() == 0) {
                                String valueOf15 = String.valueOf(next.collectionId);
                                UserProfile loginData20 = SharedUser.getLoginData();
                                next.setResponse(valueOf15, AppUtils.trimToEmpty(loginData20 != null ? loginData20.secondaryPhone : null));
                            }
                            GarvaVioField control11 = next.fieldData;
                            if (control11 != null) {
                                // As with 1187, the new SPhone type only matters to a later pass,
                                // and the field stays editable now.
                                control11.fieldType = "SPhone";
                            }
                            UserProfile loginData21 = SharedUser.getLoginData();
                            AppUtils.hasValue(loginData21 != null ? loginData21.secondaryPhone : null);
                            break;
                        // Filled from the selected address's account number and locked once
                        // non-empty; with no address it stays empty and editable.
                        case 2992:
                            if (next.getCurrentResponse().value.length() == 0) {
                                String valueOf16 = String.valueOf(next.collectionId);
                                UtilityAccount selectedAddress4 = ServiceAddressHelper.getSelectedAddress();
                                String utilityAccountNumber3;
                                if (selectedAddress4 == null || (utilityAccountNumber3 = selectedAddress4.getUtilityAccountNumber()) == null) {
                                    utilityAccountNumber3 = "";
                                }
                                next.setResponse(valueOf16, utilityAccountNumber3);
                            }
                            if (AppUtils.hasValue(next.getCurrentResponse().value)) {
                                GarvaVioField control12 = next.fieldData;
                                if (control12 != null) {
                                    control12.enabled = false;
                                }
                            }
                            break;
                        case 4417:
                            if (next.getCurrentResponse().value.length() == 0) {
                                String valueOf18 = String.valueOf(next.collectionId);
                                // Takes the creation date from the fragment's meter details. No
                                // meter details or no date gives an empty response, which keeps
                                // the field editable below.
                                MeterReadingData meterReadingData2 = this.fragment.meterDetails;
                                String createdDate;
                                String str5;
                                if (meterReadingData2 == null || (createdDate = meterReadingData2.getCreatedDate()) == null) {
                                    str5 = "";
                                } else {
                                    // Passes the dash-separated pattern with time as the input
                                    // pattern and the slash-separated, date-only pattern as the
                                    // output.
                                    str5 = DateUtils.INSTANCE.convertDateFormat(createdDate, "MM-dd-yyyy HH:mm:ss", "MM/dd/yyyy", false);
                                }
                                next.setResponse(valueOf18, str5);
                            }
                            if (AppUtils.hasValue(next.getCurrentResponse().value)) {
                                GarvaVioField control18 = next.fieldData;
                                if (control18 != null) {
                                    control18.enabled = false;
                                }
                            }
                            break;
                        case 4418:
                            if (next.getCurrentResponse().value.length() == 0) {
                                // Stamped with the device's current time only when empty, so an
                                // existing value keeps its original time; it is locked once
                                // filled.
                                String valueOf22 = String.valueOf(next.collectionId);
                                // Uses the 24-hour "HH", so 14:05:09 and 02:05:09 print
                                // differently; the format follows the device locale.
                                DateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.getDefault());
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(System.currentTimeMillis());
                                String now = format.format(calendar.getTime());
                                next.setResponse(valueOf22, now);
                            }
                            if (AppUtils.hasValue(next.getCurrentResponse().value)) {
                                GarvaVioField control25 = next.fieldData;
                                if (control25 != null) {
                                    control25.enabled = false;
                                }
                            }
                            break;
                        // First and last name (1182, 1183) are filled from the profile but stay
                        // editable, and their field type is not changed.
                        case 1182:
                            if (next.getCurrentResponse().value.length() == 0) {
                                String valueOf10 = String.valueOf(next.collectionId);
                                UserProfile loginData10 = SharedUser.getLoginData();
                                next.setResponse(valueOf10, AppUtils.trimToEmpty(loginData10 != null ? loginData10.firstName : null));
                            }
                            UserProfile loginData11 = SharedUser.getLoginData();
                            AppUtils.hasValue(loginData11 != null ? loginData11.firstName : null);
                            break;
                        case 1183:
                            if (next.getCurrentResponse().value.length() == 0) {
                                String valueOf11 = String.valueOf(next.collectionId);
                                UserProfile loginData12 = SharedUser.getLoginData();
                                next.setResponse(valueOf11, AppUtils.trimToEmpty(loginData12 != null ? loginData12.lastName : null));
                            }
                            UserProfile loginData13 = SharedUser.getLoginData();
                            AppUtils.hasValue(loginData13 != null ? loginData13.lastName : null);
                            break;
                        case 1184:
                            if (next.getCurrentResponse().value.length() == 0) {
                                String valueOf12 = String.valueOf(next.collectionId);
                                UserProfile loginData14 = SharedUser.getLoginData();
                                next.setResponse(valueOf12, AppUtils.trimToEmpty(loginData14 != null ? loginData14.email : null));
                            }
                            GarvaVioField control8 = next.fieldData;
                            if (control8 != null) {
                                // Retyped as Email, so a later pass over this field would also
                                // apply the Email case and its locking rule.
                                control8.fieldType = "Email";
                            }
                            UserProfile loginData15 = SharedUser.getLoginData();
                            AppUtils.hasValue(loginData15 != null ? loginData15.email : null);
                            break;
                        case 1185:
                            if (next.getCurrentResponse().value.length() == 0) {
                                String valueOf13 = String.valueOf(next.collectionId);
                                UserProfile loginData16 = SharedUser.getLoginData();
                                next.setResponse(valueOf13, AppUtils.trimToEmpty(loginData16 != null ? loginData16.ssn : null));
                            }
                            GarvaVioField control9 = next.fieldData;
                            if (control9 != null) {
                                control9.fieldType = "SSN";
                            }
                            UserProfile loginData17 = SharedUser.getLoginData();
                            AppUtils.hasValue(loginData17 != null ? loginData17.ssn : null);
                            break;
                        default:
                            break;
                    }
                }
                // Runs for every user, logged in or not. The option list is cleared before
                // rebuilding, so repeated passes replace the options rather than append to them. A
                // null optionEntries leaves the list empty.
                if (next.collectionId == 4400) {
                    GarvaVioField control13 = next.fieldData;
                    ArrayList<OptionItem> mutableList;
                    if (control13 != null && (mutableList = control13.options) != null) {
                        mutableList.clear();
                    }
                    GarvaVioField control14 = next.fieldData;
                    ArrayList<OptionItem> mutableList2;
                    if (control14 != null && (mutableList2 = control14.options) != null) {
                        Iterable<OptionEntry> iterable = this.fragment.optionEntries;
                        // Options are built in a separate list and only appended after all entries
                        // are processed.
                        ArrayList<OptionItem> arrayList2 = new ArrayList<>();
                        if (iterable != null) {
                            int i = 0;
                            for (OptionEntry optionEntry : iterable) {
                                // Order is 1-based: the entry at index 0 gets order 1, index 1
                                // gets order 2.
                                int i2 = i + 1;
                                if (i < 0) {
                                    v.d_2.p();
                                    throw null;
                                }
                                OptionItem optionItem = new OptionItem();
                                // Every rebuilt option starts unchecked, with an empty key and
                                // empty child-form fields, so no earlier selection carries over.
                                optionItem.setChecked(false);
                                optionItem.setMlKey("");
                                // The label and value are joined with one space. Entries ("Meter",
                                // "A1") and ("Meter", "B2") become "Meter A1" with order 1 and
                                // "Meter B2" with order 2.
                                optionItem.setItemName(optionEntry.getLabel() + " " + optionEntry.getValue());
                                optionItem.setChildFormName("");
                                optionItem.setChildFormId(0);
                                optionItem.setOrder(i2);
                                try {
                                    // The item value is set to the same text as the item name.
                                    optionItem.setItemValue(optionItem.getItemName());
                                } catch (Exception e) {
                                    // setItemValue may throw an UnsupportedEncodingException without declaring it
                                    if (!(e instanceof UnsupportedEncodingException)) {
                                        // Any other exception leaves e entirely, so the rest of
                                        // this field and all later fields are not processed.
                                        throw e;
                                    }
                                    // The encoding failure is handed to wu.a_2.b, and the loop
                                    // goes on to build the JSON and add the item.
                                    wu.a_2.b(e);
                                }
                                // The JSON mirrors the item's flag, name, key, child-form fields
                                // and order under these keys; the item value is not included.
                                JSONObject jSONObject = new JSONObject();
                                try {
                                    jSONObject.put("checked", optionItem.isChecked());
                                    jSONObject.put("name", optionItem.getItemName());
                                    jSONObject.put("ML_KEY", optionItem.getMlKey());
                                    jSONObject.put("ChildFormName", optionItem.getChildFormName());
                                    jSONObject.put("ChildFormID", optionItem.getChildFormId());
                                    jSONObject.put("order", optionItem.getOrder());
                                } catch (JSONException e) {
                                    // A JSONException is rethrown as-is, not wrapped, and ends the
                                    // whole pass.
                                    throw sneakyThrow(e);
                                }
                                optionItem.setJsonObject(jSONObject);
                                arrayList2.add(optionItem);
                                i = i2;
                            }
                        }
                        // Appended in entry order right after the clear, so the options end up
                        // exactly the rebuilt items.
                        mutableList2.addAll(arrayList2);
                    }
                }
                GarvaVioField control16 = next.fieldData;
                // Applies only when the fragment's template id is "554" and the field is typed
                // MeterNumber (case-sensitive, null-safe) or has collection id 4203. It runs for
                // guests too.
                if ((StringsKt.equals(control16 != null ? control16.fieldType : null, "MeterNumber", false) || next.collectionId == 4203)
                        && Intrinsics.areEqual(this.fragment.templateId, "554")) {
                    if (next.getCurrentResponse().value.length() == 0) {
                        String valueOf17 = String.valueOf(next.collectionId);
                        MeterReadingData meterReadingData = this.fragment.meterDetails;
                        if (meterReadingData != null) {
                            String number = meterReadingData.getDeviceNumber();
                            if (number != null) {
                                deviceNumber = number;
                            }
                        }
                        // Missing meter details or a missing device number give an empty response,
                        // which leaves the field editable.
                        next.setResponse(valueOf17, deviceNumber);
                    }
                    if (AppUtils.hasValue(next.getCurrentResponse().value)) {
                        GarvaVioField control17 = next.fieldData;
                        if (control17 != null) {
                            control17.enabled = false;
                        }
                    }
                }
                if (next.collectionId == 3309) {
                    GarvaVioField control15 = next.fieldData;
                    if (control15 != null) {
                        // Stores the fragment's meter details on the field itself, replacing any
                        // earlier value, including with null when the fragment has none.
                        control15.meterReadingData = this.fragment.meterDetails;
                    }
                }
                GarvaVioField control19 = next.fieldData;
                // A Subject field takes the fragment's subject only when its response is empty;
                // Intrinsics.areEqual makes a null type simply not match.
                if (Intrinsics.areEqual(control19 != null ? control19.fieldType : null, "Subject")) {
                    if (next.getCurrentResponse().value.length() == 0) {
                        next.setResponse(String.valueOf(next.collectionId), this.fragment.subject);
                    }
                    AppUtils.hasValue(this.fragment.subject);
                }
                GarvaVioField control20 = next.fieldData;
                // Only fields with a non-empty dateFieldType get past this check. A DateField with
                // currentDateTime set is the only case that writes a value.
                if (AppUtils.hasValue(control20 != null ? control20.dateFieldType : null)) {
                    GarvaVioField control21 = next.fieldData;
                    String str9 = control21 != null ? control21.dateFieldType : null;
                    if (Intrinsics.areEqual(str9, "DateOfBirth")) {
                        SharedUser.isLoggedIn();
                    } else if (Intrinsics.areEqual(str9, "DateField")) {
                        GarvaVioField control22 = next.fieldData;
                        // Unlike the prefills above there is no empty check here, so each pass
                        // overwrites the response with the current date or time.
                        if (control22 != null && control22.currentDateTime) {
                            if (control22.dateOnly) {
                                String valueOf20 = String.valueOf(next.collectionId);
                                Date date = new Date();
                                // The config map is loaded at most when empty. Once it holds
                                // entries, later fields skip the load and read the date format
                                // directly.
                                if (AppConfig2.configValues.isEmpty()) {
                                    // Load the configuration synchronously before reading the date format
                                    ExecutorService service = Executors.newSingleThreadExecutor();
                                    Future<?> future = service.submit(LoadDataListCallable.INSTANCE);
                                    // shutdown only refuses new tasks. The submitted load still
                                    // runs, and get below blocks this thread until it completes.
                                    service.shutdown();
                                    try {
                                        future.get();
                                    } catch (InterruptedException e) {
                                        // A failed or interrupted load is passed to wu.a_2.b and
                                        // the code carries on; if the map still lacks DateFormat,
                                        // the fallback pattern is used.
                                        wu.a_2.b(e);
                                    } catch (ExecutionException e) {
                                        wu.a_2.b(e);
                                    }
                                }
                                String str7 = AppConfig2.configValues.get("DateFormat");
                                if (str7 == null) {
                                    str7 = "MMMM d, yyyy";
                                }
                                next.setResponse(valueOf20, DateUtils.INSTANCE.formatDate(date, str7));
                            } else {
                                // Time-only fields pick a 24-hour pattern or a 12-hour pattern
                                // with a marker, chosen by use24HourClock, and are stamped with
                                // the current moment.
                                String setValue2 = control22.use24HourClock ? "HH:mm" : "h:mm aa";
                                next.setResponse(String.valueOf(next.collectionId), DateUtils.INSTANCE.formatDate(new Date(), setValue2));
                            }
                        }
                    }
                }
            }
        }
        DateUtils.INSTANCE.getCurrentGmtTimestamp();
        Intrinsics.checkNotNull(GlobalAccess.instance);
        GarvaVioFragment garvaVioFragment = this.fragment;
        // Runs only after every field of every form has been processed. It passes a new
        // UpdateAdapterContinuation for the same fragment, with a null continuation, to mt.e_2.d
        // together with the fragment's mainScope.
        mt.e_2.d(garvaVioFragment.mainScope, null, new UpdateAdapterContinuation(garvaVioFragment, null), 3);
        return rs.i_2.a;
    }

    // Rethrows a checked exception without declaring it, as the Kotlin source does
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so Java's
        // checked-exception rules accept this. The RuntimeException return type lets callers write
        // throw sneakyThrow(e), though the method never returns.
        throw (T) thrown;
    }
}
