/*
 * Generic getter and setter pair for one value of type T.
 */
package app.callbacks2;

public interface ValueHolder<T> {
     T getData();
     void setData(T data);
}
