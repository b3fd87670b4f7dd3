/*
 * Callback interface that receives LogEvent objects; ListDispatcher implements it to fan each
 * event out to other handlers.
 */
package app.core;

public interface EventHandler {
    void handle(LogEvent event);
}
