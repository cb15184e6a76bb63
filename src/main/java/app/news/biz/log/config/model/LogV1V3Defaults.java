package app.news.biz.log.config.model;

/**
 * The default-value provider of the event-log setting: with nothing stored, the setting is a
 * default LogV1V3Config.
 */
public class LogV1V3Defaults {
}
