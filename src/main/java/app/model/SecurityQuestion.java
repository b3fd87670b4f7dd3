/*
 * Immutable security question record with an id, a question text and a control id. It is built
 * from either of two JSON key layouts or from a Parcel. The JSON constructor picks which key to
 * read for each field, while the Parcel constructor and writeToParcel share one field order. The
 * creator maps a JSON array to a list, and equals and hashCode both use all three fields.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.GeneralUtils;
import app.util2.AppUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class SecurityQuestion implements Parcelable {
    public final String controlId;
    public final int securityQuestionId;
    public final String securityQuestionText;
    public static final SecurityQuestionCreator CREATOR = new SecurityQuestionCreator();

    public static final class SecurityQuestionCreator implements Parcelable.Creator<SecurityQuestion> {
        @Override
        public SecurityQuestion createFromParcel(Parcel parcel) {
            return new SecurityQuestion(parcel);
        }

        @Override
        public SecurityQuestion[] newArray(int size) {
            return new SecurityQuestion[size];
        }

        /**
         * Entries that are not objects, such as strings or numbers in the array, are skipped and
         * cause no failure.
         */
        public final ArrayList<SecurityQuestion> parseList(JSONArray jsonArray) {
            ArrayList<SecurityQuestion> arrayList = new ArrayList<SecurityQuestion>();
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                if (jsonArray.opt(i) instanceof JSONObject) {
                    JSONObject optJSONObject = jsonArray.optJSONObject(i);
                    arrayList.add(new SecurityQuestion(optJSONObject));
                }
            }
            return arrayList;
        }

        public SecurityQuestionCreator() {}
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares. The text is folded with id * 31
        // through GeneralUtils.hashCombine, and then the control id's hash is added, so controlId
        // must be non-null.
        return (GeneralUtils.hashCombine(this.securityQuestionText, this.securityQuestionId * 31, 31)) + this.controlId.hashCode();
    }

    @Override
    public String toString() {
        return "SecurityQuestion(securityQuestionId=" + this.securityQuestionId + ", securityQuestionText=" + this.securityQuestionText + ", controlId=" + this.controlId + ')';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecurityQuestion)) {
            return false;
        }
        SecurityQuestion securityQuestion = (SecurityQuestion) obj;

        if (this.securityQuestionId != securityQuestion.securityQuestionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.securityQuestionText, securityQuestion.securityQuestionText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.controlId, securityQuestion.controlId)) {
            return false;
        }
        return true;
    }

    public SecurityQuestion(JSONObject jSONObject) {
        int i;
        // A SecurityQuestionId key wins whenever it exists and is read as an int. Otherwise
        // QuestionId is read as text and parsed with 0 as the fallback, so {"QuestionId":"7"}
        // gives 7.
        if (jSONObject.has("SecurityQuestionId")) {
            i = jSONObject.optInt("SecurityQuestionId");
        } else {
            i = AppUtils.parseIntOrDefault(jSONObject.optString("QuestionId"), 0);
        }

        this.securityQuestionId = i;
        // The lower-case key is checked first, so when both controltext and ControlText are
        // present the lower-case value is kept.
        String optString = jSONObject.has("controltext") ? jSONObject.optString("controltext") : jSONObject.optString("ControlText");
        this.securityQuestionText = optString;
        String optString2 = jSONObject.optString("ControlId");
        this.controlId = optString2;
    }

    public SecurityQuestion(Parcel parcel) {
        String text, controlId;
        // Reads the id, text and control id in the order writeToParcel writes them; changing one
        // side alone misaligns every later field.
        this.securityQuestionId = parcel.readInt();

        text = parcel.readString();
        controlId = parcel.readString();

        // Null strings from the parcel become empty, so hashCode can call controlId.hashCode
        // without a null check.
        this.securityQuestionText = text == null ? "" : text;
        this.controlId = controlId == null ? "" : controlId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.securityQuestionId);
        parcel.writeString(this.securityQuestionText);
        parcel.writeString(this.controlId);
    }
}
