/*
 * Interface with one method, getConfig, that returns a ConfigValue.
 */
package app.collect;

public interface HasConfig {
    ConfigValue getConfig();
}
