/*
 * Gson TypeToken subclass that carries the type Object into a fromJson call.
 */
package com.pelnelio.scm.mumbai.outage.view;

import com.google.gson.reflect.TypeToken;

public final class MumbaiOutageDetailFragment$fromJson$1 extends TypeToken<Object> {
}
