/*
 * Stores a two-argument creator function and a volatile slot for the instance it produces, so a
 * value one thread writes is visible to others.
 */
package app.network2;

import kotlin.jvm.functions.Function2;

public class SingletonHolder<T, A, B> {
    public Function2<? super A, ? super B, ? extends T> creator;
    public volatile T instance;

    public SingletonHolder(Function2<? super A, ? super B, ? extends T> creator) {
        this.creator = creator;
    }


}
