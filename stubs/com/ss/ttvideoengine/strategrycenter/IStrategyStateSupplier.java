// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.strategrycenter), which no registry serves and which
// decodes with native code: a type that the app's helpers take; they call
// none of its members.
package com.ss.ttvideoengine.strategrycenter;

public interface IStrategyStateSupplier {
}
