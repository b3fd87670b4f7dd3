package app.listener;

/**
 * Told when the footprint map's bottom sheet has collapsed.
 */
public interface FootPrintActionCallback {
  /**
   * Takes no data: only the fact of the collapse is passed on.
   */
  void onCollapsed();
}
