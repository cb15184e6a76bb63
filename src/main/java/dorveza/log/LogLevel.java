package dorveza.log;

/** 默认控制台按 ordinal 取级别 */
public enum LogLevel {
    /**
     * Order matters, because HybridLogger maps ordinal 0 to D, 1 to V, 3 to W, 4 to E and
     * everything else to Log.i.
     */
    D,
    V,
    I,
    W,
    E,
    /** The info level under its long name; logs through Log.i like I. */
    INFO
}
