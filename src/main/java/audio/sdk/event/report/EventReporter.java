package audio.sdk.event.report;

/**
 * What the audio reports share: the play path of the current play, carried as play_path_event
 * (left out of a report while null).
 */
public final class EventReporter {
    public static volatile String playPathEvent;

    private EventReporter() {
    }
}
