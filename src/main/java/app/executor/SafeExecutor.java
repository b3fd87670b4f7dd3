/*
 * Wraps another Executor so that a RuntimeException thrown from its execute is handled before it
 * propagates: fallback runs if fallbackCheck approves, otherwise errorHandler receives the
 * exception. The same exception is rethrown either way, and other throwables pass through
 * untouched.
 */
package app.executor;

import java.util.concurrent.Executor;

import tasks.Fallback;
import tasks.FallbackCheck;
import tasks.ResultCallback;

public final class SafeExecutor implements Executor{
	public final Executor delegate;
	public final FallbackCheck fallbackCheck;
	public final Fallback fallback;
	public final ResultCallback errorHandler;

	public SafeExecutor(Executor delegate, FallbackCheck fallbackCheck, Fallback fallback, ResultCallback errorHandler){
		this.delegate = delegate;
		this.fallbackCheck = fallbackCheck;
		this.fallback = fallback;
		this.errorHandler = errorHandler;
	}

	@Override
	public final void execute(final Runnable runnable) {
		final Executor  delegate = this.delegate;
		final FallbackCheck fallbackCheck = this.fallbackCheck;
		final Fallback   fallback = this.fallback;
		final ResultCallback resultCallback = this.errorHandler;
		try {
			// A delegate that runs tasks inline also sends the task's own runtime exceptions down
			// this path.
			delegate.execute(runnable);
		} catch (RuntimeException e){
			if (fallbackCheck.shouldFallback()){
				fallback.run();
			} else{
				resultCallback.onError(e);
			}
			throw e;
		}
	}
}
