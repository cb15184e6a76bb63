package app.novel.common.event;

import analytics.event.Params;

/**
 * Event parameters (analytics.event.Params) under the name and package some callers build them by.
 */
public class EventArgs extends Params {
}
