package app.core.settings.ssconfig.model;

/**
 * The model of the "read_history_add_subhead_info_v395" setting. Nothing reads a field of it yet.
 */
public final class ReadHistorySubheadConfig {
}
