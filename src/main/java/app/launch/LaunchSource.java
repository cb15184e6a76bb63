/*
 * The three launch origins, matching the source labels used in launch-type strings.
 */
package app.launch;

public enum LaunchSource {
    NORMAL,
    PUSH,
    SHORT_CUT
}
