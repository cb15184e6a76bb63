package app.config.model;

import app.config4.EnableConfig;

/**
 * Remote switch "sync_this_page_loading_v438": 1 shows the loading icon on the reader's
 * sync-this-page button while the time points load.
 */
public final class SyncPageLoadingConfig extends EnableConfig {
}
