// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.source), which no registry serves
// and which decodes with native code: a source given by plain urls.
package com.ss.ttvideoengine.source;

public class DirectUrlSource {
    /** One url of the source; the app's helpers take it and call none of its members. */
    public static class UrlItem {
    }
}
