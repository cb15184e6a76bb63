package vendor.app.base.settings.model;

/**
 * The model of the "tts_btn_location_v210" setting. Nothing reads a field of it yet.
 */
public final class TtsBtnLocationConfigModel {
}
