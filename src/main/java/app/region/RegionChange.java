/*
 * Event object carrying the old and new region codes and a force flag. RegionUploadCallback builds
 * it with mask 4, so force is false in those events.
 */
package app.region;

/**
 * region发生变更时，通过BusProvider发出此事件
 */
public final class RegionChange {
    public final String oldRegion;
    public final String newRegion;
    public final boolean force;

    public RegionChange(String oldRegion, String newRegion, boolean force) {
        this.oldRegion = oldRegion;
        this.newRegion = newRegion;
        this.force = force;
    }

    // Bit 4 of the mask selects the default value (false) for force.
    public RegionChange(String oldRegion, String newRegion, boolean force, int defaultsMask) {
        // Example: a mask of 5 has the 4 bit set, so force becomes false; a mask of 3 keeps the
        // force argument.
        boolean forceValue = (defaultsMask & 4) != 0 ? false : force;
        this.oldRegion = oldRegion;
        this.newRegion = newRegion;
        this.force = forceValue;
    }
}
