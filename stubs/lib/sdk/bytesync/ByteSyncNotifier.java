// Stand-in for lib.sdk.bytesync.ByteSyncNotifier, which tells observers of sync state changes,
// written from its callers.
package lib.sdk.bytesync;

import java.util.Observable;

public final class ByteSyncNotifier extends Observable {
    public void reset() {
        clearChanged();
    }
}
