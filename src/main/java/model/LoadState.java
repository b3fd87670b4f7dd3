package model;

/** Where a media query stands: not started, running, or done (its result posted). */
public abstract class LoadState {
    /**
     * The constructor is private, so only the three nested states exist. Each is a single
     * INSTANCE, so comparing by identity is enough.
     */
    private LoadState() {
    }

    public static final class LoadStateIdle extends LoadState {
        public static final LoadStateIdle INSTANCE = new LoadStateIdle();

        private LoadStateIdle() {
        }
    }

    public static final class LoadStateLoading extends LoadState {
        public static final LoadStateLoading INSTANCE = new LoadStateLoading();

        private LoadStateLoading() {
        }
    }

    public static final class LoadStateSuccess extends LoadState {
        public static final LoadStateSuccess INSTANCE = new LoadStateSuccess();

        private LoadStateSuccess() {
        }
    }
}
