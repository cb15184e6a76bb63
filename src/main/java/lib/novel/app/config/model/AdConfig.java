package lib.novel.app.config.model;

/**
 * The model of the "read_book_show_ad_v110" setting. Nothing reads a field of it yet.
 */
public final class AdConfig {
}
