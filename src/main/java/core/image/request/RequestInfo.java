package core.image.request;

/**
 * The request that an image monitor event belongs to, handed to ImageMonitorListener.onLegacyEvent.
 * Its listeners read nothing from it.
 */
public class RequestInfo {
}
