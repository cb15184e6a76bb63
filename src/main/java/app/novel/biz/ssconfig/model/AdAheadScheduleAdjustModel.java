package app.novel.biz.ssconfig.model;

/**
 * The model of the "ad_ahead_schedule_adjust" server value. Nothing reads a field of it yet.
 */
public final class AdAheadScheduleAdjustModel {
}
