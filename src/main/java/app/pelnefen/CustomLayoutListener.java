package app.pelnefen;

/**
 * Listener slot of WheelTimeConfig for a custom picker layout; no picker calls it.
 */
public interface CustomLayoutListener {
}
