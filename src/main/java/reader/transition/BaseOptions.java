/*
 * Holds one immutable enabled flag, set by subclasses through super.
 */
package reader.transition;

public class BaseOptions {
    public final boolean enabled;

    public BaseOptions(boolean enabled) {
        this.enabled = enabled;
    }
}
