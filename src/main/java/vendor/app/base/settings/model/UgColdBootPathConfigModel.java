package vendor.app.base.settings.model;

/**
 * The model of the "ug_cold_boot_path_v130" setting. Nothing reads a field of it yet.
 */
public final class UgColdBootPathConfigModel {
}
