package lib.sdk.ug.modules.novel.base.window;

/**
 * A request to show a window in turn; IWindowService queues it.
 */
public class WindowRequest {
}
