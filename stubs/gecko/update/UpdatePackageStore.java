// Stand-in for the resource updater SDK's (geckox) store of the packages its last update check
// found on the server (access key, then channel), under the shortened package its callers import.
package gecko.update;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UpdatePackageStore {
    public static final Map<String, Map<String, UpdatePackage>> packages = new ConcurrentHashMap<>();

    private UpdatePackageStore() {
    }
}
