// Stand-in for lib.bytedance.bytesync.connection.service.StartupService, told when the sync SDK
// has started, written from its callers.
package lib.bytedance.bytesync.connection.service;

public interface StartupService {
    void onStart();
}
