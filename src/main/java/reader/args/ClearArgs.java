/*
 * Holds the ids to leave out of a clear, defaulting to an empty array.
 */
package reader.args;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class ClearArgs {
    /**
     * 需要排除的 id
     */
    @NonNull
    public final String[] excludeIds;

    public ClearArgs() {
        excludeIds = new String[0];
    }

    public ClearArgs(@NonNull String... excludeIds) {
        // Stores the given array itself, so callers see the same array object.
        this.excludeIds = excludeIds;
    }

    @Override
    public String toString() {
        return "ClearArgs{" +
                "excludeIds=" + Arrays.toString(excludeIds) +
                '}';
    }
}
