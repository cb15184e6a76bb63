package screen.capture.config;

/**
 * What a screen capture is taken with.
 */
public interface CaptureSource {
}
