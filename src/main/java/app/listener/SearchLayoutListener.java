package app.listener;

/**
 * Asked to show the search bar of a screen.
 */
public interface SearchLayoutListener {
  /**
   * Takes no data: the screen decides how its search bar appears.
   */
  void showSearchLayout();
}
