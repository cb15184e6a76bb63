package app.download.aidl;

import java.util.List;

/**
 * Receives a list of strings once it is ready.
 */
public interface ListCallback {
    void onResult(List<String> list);

    boolean isReady();
}
