package region.sdk.core;

import region.sdk.model.CachedChannel;

/**
 * Told when a region upload has ended, with the region the server answered.
 */
public interface RegionCallback {
    void onRegionUploaded(boolean isSuccess, CachedChannel region);
}
