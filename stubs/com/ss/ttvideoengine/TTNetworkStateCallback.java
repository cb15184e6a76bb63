// Stands in for the maker's video engine SDK (com.ss.ttvideoengine), which no registry serves and which
// decodes with native code: told when network access changes.
package com.ss.ttvideoengine;

public interface TTNetworkStateCallback {
    void onAccessChanged(int status, int type, int state);
}
