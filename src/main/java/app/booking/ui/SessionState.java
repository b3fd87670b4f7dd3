/*
 * Snapshots eight fields of a BookingFilterBinding into typed final fields when the object is
 * constructed. Reassigning the binding's fields later does not change this object.
 */
package app.booking.ui;

/** Immutable holder for the values collected in a {@link BookingFilterBinding}. */
public final class SessionState {

  public final DetectionModel config;
  public final FetchSource session;
  public final ScreenInfo timing;
  public final PayloadModelM metrics;
  public final RequestState cache;
  public final NetworkState network;
  public final ResultBundle logger;
  public final EventSink clock;

  /**
   * A null field stays null, while a field of another type throws ClassCastException during
   * construction.
   */
  public SessionState(BookingFilterBinding binding) {
    config = (DetectionModel) binding.config;
    session = (FetchSource) binding.session;
    timing = (ScreenInfo) binding.timing;
    metrics = (PayloadModelM) binding.metrics;
    cache = (RequestState) binding.cache;
    network = (NetworkState) binding.network;
    logger = (ResultBundle) binding.logger;
    clock = (EventSink) binding.clock;
  }
}
