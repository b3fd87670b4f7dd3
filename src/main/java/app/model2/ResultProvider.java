/*
 * Supplies a ResultData on demand; CloudLogger.logEvent calls it only after throttling allows the
 * event.
 */
package app.model2;

public interface ResultProvider {
    ResultData getResult();
}
