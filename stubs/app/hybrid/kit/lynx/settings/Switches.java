// Stands in for the hybrid monitor kit's switches; written from its callers: settings answer their defaults (off).
package app.hybrid.kit.lynx.settings;

public final class Switches {
    public static final Switch blankBitmap = new Switch();

    public static final class Switch {
        public boolean isEnabled() {
            return false;
        }
    }
}
