package app.talvetix.discover;

/**
 * The store's launch session in this process: PreloadSuccessConsumer marks it once the preloaded
 * first page has been handed to the view model.
 */
public final class AgeRangeReporter {
    public static final AgeRangeReporter INSTANCE = new AgeRangeReporter();

    private final Session session = new Session();

    /** The session of the current launch. */
    public Session current() {
        return session;
    }

    public static final class Session {
        /** Whether the preloaded first page has been delivered. */
        public volatile boolean preloadFinished;
    }

    private AgeRangeReporter() {
    }
}
