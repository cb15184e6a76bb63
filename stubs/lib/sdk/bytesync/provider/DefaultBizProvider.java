// Stand-in for lib.sdk.bytesync.provider.DefaultBizProvider, the sync SDK's default source of
// business settings, written from its callers, which only create it.
package lib.sdk.bytesync.provider;

public class DefaultBizProvider {
}
