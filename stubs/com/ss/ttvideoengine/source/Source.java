// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.source), which no registry serves
// and which decodes with native code: a media source and the codec strategy it asks for.
package com.ss.ttvideoengine.source;

public interface Source {
    int codecStrategy();
}
