/*
 * Declares a callback that receives an InstanceProvider once one is available.
 */
package app.async;

public interface DeferredRegistry<T> {

    interface Listener<T> {
        void onAvailable(InstanceProvider<T> registry);
    }
}
