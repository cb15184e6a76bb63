// Stand-in for the settings SDK's update listener (known to the code only by its shortened name
// b.a.b0.a.b.f.d); the app's listener declares no members. Written from its implementation
// (SettingsNoOpListener).
package b.a.b0.a.b.f;

public interface d {
}
