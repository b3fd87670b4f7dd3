/*
 * Holds a static, initially empty list of name strings and a static instance field set to null.
 */
package app.address;

import java.util.ArrayList;

/* compiled from: ServiceAddressHelper.kt */
public final class ServiceAddressCache {

    public static final ServiceAddressCache instance = null;

    public static final ArrayList<String> addressNames = new ArrayList<>();
}
