package app.mine.continueread;

/** Event posted on the bus once the continue-reading data has been refreshed. */
public final class ContinueReadPlaceholder {
}
