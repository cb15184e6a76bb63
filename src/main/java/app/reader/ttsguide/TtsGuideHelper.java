package app.reader.ttsguide;

/**
 * Whether the reader menu shows the TTS guide again once it has been shown before: it does until
 * the TTS tip has been shown in this run of the app.
 */
public final class TtsGuideHelper {

    public boolean shouldShowGuide(boolean tipShown, String bookType) {
        return !tipShown;
    }
}
