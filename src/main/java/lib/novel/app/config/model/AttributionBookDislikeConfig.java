package lib.novel.app.config.model;

/**
 * The model of the "attribution_book_dislike_recommend_config" setting. Nothing reads a field of it yet.
 */
public final class AttributionBookDislikeConfig {
}
