/*
 * Callback receiving a position and a long view type on each update.
 */
package app.listener;

public interface UpdateListener {
  void onUpdate(int position, long viewType);
}
