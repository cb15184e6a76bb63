// Stand-in for the Pia web runtime SDK's origin of a resource response, written from its callers.
package app.runtime.core.resource;

public enum ResponseSource {
    Online,
    Offline,
    Auto
}
