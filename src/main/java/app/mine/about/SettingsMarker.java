/*
 * Empty marker interface that declares no methods and carries no state.
 */
package app.mine.about;

public interface SettingsMarker {
}
