// Stand-in for the AnyDoor debug tool's holder of its service (shortened package as the app imports
// it), written from its callers: the service once looked up, null until then.
package anydoor.holder;

import anydoor.service.AnyDoorService;

public final class AnyDoorHolder {
    public static volatile AnyDoorService service;

    private AnyDoorHolder() {
    }
}
