/*
 * Joins the binder stub to ResultCallback, so a subclass supplies onResult.
 */
package app.sms.retriever;

public abstract class ResultCallbackBase extends ResultCallbackStub implements ResultCallback {}
