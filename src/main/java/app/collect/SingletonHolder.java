package app.collect;

/**
 * Lazily creates a single shared instance.
 */
public final class SingletonHolder {

  /**
   * The shared instance.
   */
  public static SingletonHolder instance;

  /**
   * Returns the shared instance, creating it on first use.
   * @return the singleton instance
   */
  public static synchronized SingletonHolder getInstance() {
    // Checked under the class lock, so concurrent first calls through here create one instance.
    if (instance == null) {
      instance = new SingletonHolder();
    }
    return instance;
  }
}
