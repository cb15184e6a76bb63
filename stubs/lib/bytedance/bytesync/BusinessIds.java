// Stand-in for lib.bytedance.bytesync.BusinessIds, the business ids whose events the sync SDK asks
// for besides its own report id; the maker's list is not known here, so it is empty.
package lib.bytedance.bytesync;

import java.util.Collections;
import java.util.List;

public final class BusinessIds {
    public static final List<Long> list = Collections.emptyList();

    private BusinessIds() {
    }
}
