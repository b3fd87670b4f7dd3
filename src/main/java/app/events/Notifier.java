/*
 * Declares one no-argument callback, dispatch, for implementers to run.
 */
package app.events;

public interface Notifier {

    void dispatch();
}
