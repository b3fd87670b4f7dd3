/*
 * Turns a JSON array of role objects into a list of Role values, each holding a numeric id and a
 * name. The shared parser tests each element and skips any that is not a JSON object. It reads
 * RoleId with optInt (0 when absent) and RoleName with optString (empty when absent).
 */
package app.account;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import kotlin.jvm.internal.Intrinsics;

public final class Role {

    public static final RoleParser parser = new RoleParser();

    public int roleId;

    public String roleName = "";


    public final static class RoleParser {

        public final ArrayList<Role> parseRoles(JSONArray jsonArray) throws JSONException {
            ArrayList<Role> roles = new ArrayList<Role>();
            int length = jsonArray.length();
            if (length > 0) {
                for (int i = 0; i < length; ++i) {
                    // Re-parses the element's text with JSONTokener to test its type. A string,
                    // number or JSON null element yields a non-JSONObject value and is skipped,
                    // while text the tokener cannot read throws the declared JSONException.
                    if (new JSONTokener(jsonArray.optString(i)).nextValue() instanceof JSONObject) {
                        JSONObject obj = jsonArray.optJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(obj, "jsonArray.optJSONObject(index)");
                        Role role = new Role();
                        role.roleId = obj.optInt("RoleId");
                        String roleName = obj.optString("RoleName");
                        Intrinsics.checkNotNullExpressionValue(roleName, "jsonObject.optString(\"RoleName\")");
                        role.roleName = roleName;
                        roles.add(role);
                    }
                }
            }
            return roles;
        }
    }
}
