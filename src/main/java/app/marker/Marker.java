package app.marker;

/**
 * A marker interface for tagging other classes
 * 作为标记的接口（标记其他class)
 */

public interface Marker {
}
