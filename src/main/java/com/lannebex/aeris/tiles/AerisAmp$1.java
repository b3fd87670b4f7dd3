/*
 * Captures the generic type List<Object> so that Gson can read JSON arrays as lists.
 */
package com.lannebex.aeris.tiles;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AerisAmp$1 extends TypeToken<List<Object>> {
    public AerisAmp$1() {
    }
}
