package hybrid.kit.core.base;

/**
 * When the preload pool drops its expired views: each time a container fetches from the pool, or
 * only when a view of the matching entry is about to be handed out.
 */
public enum PreloadTiming {
    WHEN_FETCH,
    WHEN_MATCH_VIEW
}
