/*
 * Keeps a value read once from SecureConstant when this class is first initialised.
 */
package app.config2;

import com.pelnelio.scm.application.data.SecureConstant;

public final class AppConfig {
    public static final Holder holder = new Holder();
    public static String secureValue = SecureConstant.INSTANCE.getSecureValue();


    public static final class Holder {
    }
}
