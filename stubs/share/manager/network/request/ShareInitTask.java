// Stand-in for the share SDK's init request task (not in the first commit); only the callback its caller ShareInitFailCallback implements.
package share.manager.network.request;

public class ShareInitTask {
    public interface ShareInitCallback {
        void onInitFailed(int errorCode, String errorMsg);
    }
}
