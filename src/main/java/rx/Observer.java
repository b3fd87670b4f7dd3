/*
 * Callbacks for a single-value source: its Disposable handle, one success value, or an error.
 */
package rx;

import io.reactivex.disposables.Disposable;

public interface Observer<T> {
   void onError(Throwable error);

   void onSubscribe(Disposable disposable);

   void onSuccess(T value);
}
