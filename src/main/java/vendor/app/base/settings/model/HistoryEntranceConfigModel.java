package vendor.app.base.settings.model;

/**
 * The model of the "bookshelf_history_entrance_v190" setting. Nothing reads a field of it yet.
 */
public final class HistoryEntranceConfigModel {
}
