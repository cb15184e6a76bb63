// Stands in for the maker's video engine SDK (com.ss.ttvideoengine.utils), which no registry serves and which
// decodes with native code: an engine error: domain, code, internal code and
// description.
package com.ss.ttvideoengine.utils;

public class Error {
    public final String domain;
    public final int code;
    public final int internalCode;
    public final String description;

    public Error(String domain, int code) {
        this(domain, code, null);
    }

    public Error(String domain, int code, String description) {
        this.domain = domain;
        this.code = code;
        this.internalCode = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "Error{domain=" + domain + ", code=" + code + ", description=" + description + "}";
    }
}
