package app.savings;

import ct.l_2;

import dt.i_2;

import r4.d_2;

import result.ApiResult;

import app.profile.ProfileUtils;

/**
 * Passes the raw response through without parsing, so any text, even non-JSON, counts as success.
 */
public final class DeleteEnlistParser extends i_2 implements l_2 {
    public DeleteEnlistParser(Object obj) {
        super(1, obj, SavingsApi.class, "parseDeleteEnlistData", "parseDeleteEnlistData(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        d_2.j(str, "p0");
        try {
            return new ApiResult.Success<>(str);
        } catch (Exception e) {
            return ProfileUtils.errorResult(e, "Some Error Occurred");
        }
    }
}
