// Stands in for the maker's video engine SDK (com.ss.ttvideoengine), which no registry serves and which
// decodes with native code: the media loader's data records.
package com.ss.ttvideoengine;

public class DataLoaderHelper {
    /** Progress of one preload task. */
    public static class DataLoaderTaskProgressInfo {
        public String mKey;
        public String mLocalFilePath;
        public long mCacheSizeFromZero;
        public long mMediaSize;
    }

    /** What the cache holds for one key. */
    public static class DataLoaderCacheInfo {
        public String mKey;
        public String mLocalFilePath;
        public long mCacheSizeFromZero;
        public long mMediaSize;
    }
}
