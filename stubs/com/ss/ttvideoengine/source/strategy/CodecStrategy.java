// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.source.strategy), which no
// registry serves and which decodes with native code: codec choice by video size.
package com.ss.ttvideoengine.source.strategy;

public class CodecStrategy {
    /** A video's size; the app's helpers take it and call none of its members. */
    public static class Dimension {
    }
}
