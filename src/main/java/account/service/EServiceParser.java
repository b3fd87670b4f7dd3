/*
 * Converts the e-service response for GET_ESERVICES_TAG into a Success holding EserviceData, built
 * from the attribute item list and the contacts object. Any parsing failure becomes a
 * ProfileUtils.errorResult with a fixed fallback text.
 */
package account.service;

import app.profile.ProfileUtils;

import eservice.EserviceItem;
import eservice.EserviceContacts;
import eservice.EserviceData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import result.ApiResult;

public final class EServiceParser extends FunctionReferenceImpl implements Function1 {
    public EServiceParser(Object obj) {
        super(1, obj, AccountService.class, "parseEServiceData", "parseEServiceData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(p0);
            ArrayList list = new ArrayList<>();
            JSONArray array = jsonObject.optJSONArray("getEserviceAttributeTPMVM");
            // A missing attribute array is replaced by an empty one, so the item list is simply
            // empty rather than failing.
            JSONArray attributes = array == null ? new JSONArray() : array;
            list.addAll(EserviceItem.CREATOR.fromJsonArray(attributes));
            // The contacts entry is read as text and parsed again. If the key is absent, optString
            // yields an empty string, the JSONObject constructor throws, and the catch turns the
            // whole response into an error result.
            JSONObject contactsJson = new JSONObject(jsonObject.optString("getEserviceContactsSetTPMVM"));
            EserviceContacts contacts = EserviceContacts.Companion.fromJson(contactsJson);
            jsonObject.optBoolean("IsAverageBilling");
            Intrinsics.checkNotNullExpressionValue(jsonObject.optString("Message"), "jsonObject.optString(\"Message\")");
            Intrinsics.checkNotNullExpressionValue(jsonObject.optString("STATUS"), "jsonObject.optString(\"STATUS\")");
            result = new ApiResult.Success<>(new EserviceData(contacts, list));
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
