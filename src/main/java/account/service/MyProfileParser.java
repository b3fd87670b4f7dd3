/*
 * Finds the profile in ListAccountPorfile that matches the account currently selected in
 * ServiceAddressHelper. It pairs that profile with the security question list in a Success holding
 * ProfileData. If no profile matches, the result is an Error with a fixed message, and JSON or
 * lookup failures become a ProfileUtils.errorResult.
 */
package account.service;

import app.account.UtilityAccount;

import app.address.ServiceAddressHelper;

import app.profile.ProfileUtils;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import profile.ProfileData;
import profile.UserDetail;

import app.model.SecurityQuestion;

import result.ApiResult;

public final class MyProfileParser extends FunctionReferenceImpl implements Function1 {
    public MyProfileParser(Object obj) {
        super(1, obj, AccountService.class, "parseMyProfileData", "parseMyProfileData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ApiResult result;
        try {
            JSONObject jsonObject = new JSONObject(p0);
            String profiles = jsonObject.getString("ListAccountPorfile");
            JSONArray array = new JSONArray(profiles);
            int length = array.length();
            UserDetail selected = null;
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject1 = array.getJSONObject(i);
                Intrinsics.checkNotNullExpressionValue(jsonObject1, "jsonObject1");
                UserDetail userDetail = UserDetail.CREATOR.fromJson(jsonObject1);
                UtilityAccount account = ServiceAddressHelper.getSelectedAddress();
                String accountNumber;
                if (account != null) {
                    accountNumber = account.getAccountNumber();
                } else {
                    accountNumber = null;
                }
                // With no selected account the number is null, so this check throws and the catch
                // returns an error result. An empty profile list skips the loop, so that case ends
                // in the Error branch instead.
                Intrinsics.checkNotNull(accountNumber);
                // Keep the profile that belongs to the currently selected account
                if (Intrinsics.areEqual(accountNumber, userDetail.accountNumber) && account.getUserId().equals(userDetail.userId)) {
                    // A profile counts only when both its account number and its user id equal the
                    // selected account's. Later matches overwrite earlier ones, so with duplicates
                    // the last in the list is kept.
                    selected = userDetail;
                }
            }
            ArrayList list = new ArrayList<>();
            // The question list is optional: without ListAccountQuestionMaster, ProfileData gets
            // an empty list.
            JSONArray questions = jsonObject.optJSONArray("ListAccountQuestionMaster");
            if (questions != null) {
                list.addAll(SecurityQuestion.CREATOR.parseList(questions));
            }
            // A profile list whose entries all differ from the selected account leaves selected
            // null and produces this Error.
            result = selected != null ? new ApiResult.Success<>(new ProfileData(selected, list)) : new ApiResult.Error("Account data not available.");
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
