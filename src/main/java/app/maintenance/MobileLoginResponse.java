package app.maintenance;

/**
 * The answer to MOBILE_LOGIN_AUTH_TAG: its parser stores the user's account number and hands on
 * this object only to say the login succeeded, so it holds no fields.
 */
public final class MobileLoginResponse {
}
