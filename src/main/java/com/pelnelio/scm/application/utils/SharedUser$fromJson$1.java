/*
 * A Gson type token subclass whose captured generic type argument is plain Object.
 */
package com.pelnelio.scm.application.utils;

import com.google.gson.reflect.TypeToken;

public final class SharedUser$fromJson$1 extends TypeToken<Object> {
    public SharedUser$fromJson$1() {
    }
}
