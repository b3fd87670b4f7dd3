package app.maintenance;

/**
 * The answer to a login OTP request: the e-mail id the code went to and the GUID that names the
 * OTP session (sent back as SessionCode when the code is validated). Both start empty.
 */
public final class LoginOtpData {
    public String emailId = "";
    public String guid = "";
}
