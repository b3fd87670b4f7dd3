/*
 * Builds a success result holding one UserRole per element of a JSON response's Data array, using
 * each element's RoleID and RoleName, or an error result if parsing throws. A missing Data key
 * gives a success with an empty list.
 */
package app.guestuser.data;

import com.pelnelio.scm.module.guest_user.model.UserRole;

import app.profile.ProfileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import java.util.ArrayList;
import java.util.Objects;

import result.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class UserRoleParser extends FunctionReference implements Function1 {
    public UserRoleParser(Object obj) {
        super(1, obj, GuestUserParser.class, "parseUserRoles", "parseUserRoles(Ljava/lang/String;)Lcom/pelnelio/scmdataprovider/model/AppData;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        String p0 = (String) o;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Objects.requireNonNull((GuestUserParser) this.receiver);
        ApiResult result;
        try {
            JSONObject object = new JSONObject(p0);
            ArrayList list = new ArrayList<>();
            JSONArray array = object.optJSONArray("Data");
            if (array == null) {
                array = new JSONArray();
            }
            int length = array.length();
            for (int i = 0; i < length; i++) {
                // optJSONObject returns null for an element that is not an object, and the chained
                // call then throws, so the whole response becomes an error result. A missing
                // RoleID reads as 0. With {"Data":[{"RoleID":3,"RoleName":"Admin"}]} the list
                // holds UserRole(3, "Admin", "").
                int roleId = array.optJSONObject(i).optInt("RoleID");
                String roleName = array.optJSONObject(i).optString("RoleName");
                Intrinsics.checkNotNullExpressionValue(roleName, "roleName");
                list.add(new UserRole(roleId, roleName, ""));
            }
            result = new ApiResult.Success<>(list);
        } catch (Exception e) {
            result = ProfileUtils.errorResult(e, "Some Error Occurred");
        }
        return result;
    }
}
