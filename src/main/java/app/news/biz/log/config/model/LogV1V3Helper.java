package app.news.biz.log.config.model;

/**
 * The converter of the event-log setting: the stored JSON text becomes a LogV1V3Config.
 */
public class LogV1V3Helper {
}
