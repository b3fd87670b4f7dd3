/*
 * Picks the body parser for a guest-user API response by its endpoint name and hands the body and
 * result code to the BaseResponseParser helpers. Each case builds a new function reference bound
 * to this parser; the check-email endpoint goes through the three-argument parseResponse overload,
 * the others through parseWrappedResponse, and an unrecognised endpoint goes to buildError.
 */
package app.guestuser.data;

import app.model3.BaseResponseParser;

import result.ApiResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GuestUserParser extends BaseResponseParser {
    @Override
    @Nullable
    public final ApiResult<Object> parseResponse(@NotNull String data, @NotNull String endPoint, int resultCode) {
        // A string switch compares with equals, so matching is exact and case-sensitive, and a
        // null endpoint throws NullPointerException.
        switch (endPoint) {
            case "CHECK_EMAIL_USED_OR_NOT":
                return parseResponse(data, resultCode, new CheckEmailParser(this));
            case "USER_ROLE":
                return parseWrappedResponse(data, resultCode, new UserRoleParser(this));
            case "ACCOUNT_LIST":
                return parseWrappedResponse(data, resultCode, new AccountListParser(this));
            case "GET_GUEST_ROLES":
                return parseWrappedResponse(data, resultCode, new GuestRolesParser(this));
            case "RESEND_INVITATION":
                return parseWrappedResponse(data, resultCode, new ResendInvitationParser(this));
            case "REVOKE_GUEST_USER":
                return parseWrappedResponse(data, resultCode, new RevokeGuestUserParser(this));
            case "GET_GUEST_USERS_TAG":
                return parseWrappedResponse(data, resultCode, new GuestUsersTagParser(this));
            case "UPDATE_GUEST_USER_TAG":
                return parseWrappedResponse(data, resultCode, new UpdateGuestUserTagParser(this));
            case "INVITE_GUEST_USER":
                return parseWrappedResponse(data, resultCode, new InviteGuestUserParser(this));
            default:
                return buildError(resultCode, data);
        }
    }
}
