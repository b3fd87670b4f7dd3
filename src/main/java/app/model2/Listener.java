package app.model2;

/**
 * Declares one callback method that takes a ResultData value.
 */
public interface Listener {

  void onResult(ResultData data);
}
