// Stand-in for lib.bytedance.bytesync.BusinessEventHandler, the sync SDK's handler of business
// events; no event arrives here, so it has nothing to handle.
package lib.bytedance.bytesync;

public class BusinessEventHandler {
}
