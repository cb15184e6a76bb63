package app.safemode;

import java.util.ArrayList;
import java.util.List;

public final class SafeModeCache {
    public static final SafeModeCache INSTANCE = new SafeModeCache();
    /**
     * One process-wide list shared by all callers; ArrayList has no locking, so access from
     * several threads needs outside coordination.
     */
    public static final List<FileEntry> records = new ArrayList<>();
    /**
     * The same list under the name SafeModeImpl adds the fix-success callbacks to.
     */
    public static final List<FileEntry> fixSuccessCallbacks = records;
}
