package app.novel.settings.model.cover;

/**
 * The model of the "book_cover_level_config" setting. Nothing reads a field of it yet.
 */
public final class BookCoverConfigModel {
}
