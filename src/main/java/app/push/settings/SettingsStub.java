/*
 * An empty class that declares no fields or methods.
 */
package app.push.settings;

public class SettingsStub {
}
