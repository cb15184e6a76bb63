package app.download.aidl;

/**
 * Asked whether a range may be handled; available runs when space becomes free.
 */
public interface RangeCallback {
    boolean handleRange(long value, long capacity, VoidCallback available);
}
