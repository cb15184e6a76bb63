// Stands in for the maker's video engine SDK (com.ss.ttvideoengine), which no registry serves and which
// decodes with native code: told whether a seek took place.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
