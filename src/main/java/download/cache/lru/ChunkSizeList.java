/*
 * Parses a comma-separated list of longs once and serves entries by a clamped one-based index,
 * giving 0 when nothing parsed.
 */
package download.cache.lru;

import android.text.TextUtils;

import download.cache.core.ChunkSizeSource;

public class ChunkSizeList implements ChunkSizeSource {

    public final long[] values;

    /**
     * Data is assigned only after every element parses, so "1,x" leaves values null.
     */
    public ChunkSizeList(String chunkSizeList) {
        long[] data = null;
        if (!TextUtils.isEmpty(chunkSizeList)) {
            try {
                String[] values = chunkSizeList.split(",");
                if (values.length != 0) {
                    long[] parsed = new long[values.length];
                    for (int i = 0; i < values.length; i++) {
                        parsed[i] = Long.parseLong(values[i]);
                    }
                    data = parsed;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        this.values = data;
    }

    @Override
    public long valueAt(int i, int length) {
        // One-based and clamped: with {100,200,300}, i=0 or 1 gives 100, i=2 gives 200, i=9 gives
        // 300.
        if (values != null && values.length > 0) {
            int idx = i - 1; // idx from 0 to n-1
            idx = idx < 0 ? 0 : idx;
            idx = idx > values.length - 1 ? values.length - 1 : idx;
            return values[idx];
        }
        return 0;
    }
}
