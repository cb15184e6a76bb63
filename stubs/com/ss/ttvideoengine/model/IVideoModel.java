// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.model), which no registry serves and which
// decodes with native code: the type of a video model.
package com.ss.ttvideoengine.model;

public interface IVideoModel {
}
