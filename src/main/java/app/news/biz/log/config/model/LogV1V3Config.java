package app.news.biz.log.config.model;

/**
 * The event-log setting "tt_log_v3_double_send_enabled": whether events go out in the v3 form
 * ("is_send_v3", on by default) and whether only in that form ("is_only_send_v3").
 */
public class LogV1V3Config {
    public boolean isSendV3 = true;
    public boolean isOnlySendV3;
}
