// Stand-in for the share SDK (no share SDK is built here: a share answers failed), under the
// shortened name its callers use; written from them.
package b.a.s0.a.d.a.c;

/** What a share carries. */
public enum g_2 {
    H5,
    TEXT,
    IMAGE,
    TEXT_IMAGE,
    VIDEO,
    FILE,
    MINI_APP,
    AUDIO,
    SUPER_GROUP,
    ALL
}
