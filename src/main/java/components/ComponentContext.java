/*
 * Holds an Android context, a mutable instance map and an async provider of ComponentHolder, all
 * set once at construction; only the map's contents can change later.
 */
package components;

import android.content.Context;

import app.async.AsyncProvider;

import java.util.HashMap;

import holders.ComponentHolder;

public final class ComponentContext {
    public final Context context;
    public final HashMap instances = new HashMap();
    public final AsyncProvider<ComponentHolder> provider;

    public ComponentContext(Context context, AsyncProvider<ComponentHolder> asyncProvider) {
        this.context = context;
        this.provider = asyncProvider;
    }
}
