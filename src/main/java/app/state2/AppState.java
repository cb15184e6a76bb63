/*
 * Singleton holding one global enabled flag, false until outside code sets it.
 */
package app.state2;

/**
 * 单例：维护应用总开关（enabled）。
 */
public class AppState {
    // 未启用
    public boolean enabled;
    public static class Holder { public static AppState instance = new AppState(); }

    private AppState() {}
}
