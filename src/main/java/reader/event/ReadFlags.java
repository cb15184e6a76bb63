package reader.event;

public final class ReadFlags {
    public final boolean primary;
    public final boolean secondary;

    public ReadFlags(boolean primary, boolean secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // The library screen's names: primary tells whether the list is scrolling (the guess-follow
    // header shows), secondary whether the home shelf can swipe back.
    public boolean isScrolling() {
        return primary;
    }

    public boolean getHomeShelfCanSwipeBack() {
        return secondary;
    }

    // Bit 2 of flags means "use the default for secondary".
    public ReadFlags(boolean primary, boolean secondary, int flags) {
        // When flag value 2 is set, secondary becomes false whatever was passed. All other bits
        // are ignored.
        boolean secondaryValue = (flags & 2) != 0 ? false : secondary;
        this.primary = primary;
        this.secondary = secondaryValue;
    }
}
