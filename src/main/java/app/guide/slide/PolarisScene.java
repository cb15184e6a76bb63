/*
 * Triggers passed to showPolarisView; only QuitImmersive is treated differently there.
 */
package app.guide.slide;

public enum PolarisScene {
    OnPageSelect,
    RedPackClose,
    InfoShrink,
    TaskListUpdate,
    TaskDone,
    QuitImmersive,
}
