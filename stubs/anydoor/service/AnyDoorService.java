// Stand-in for the AnyDoor debug tool's service (its shortened package as the app imports it),
// written from its callers. The tool itself is not here: the app looks its implementation up by
// class name and, finding none, adds nothing.
package anydoor.service;

public interface AnyDoorService {
    /** The tool's network interceptor, or anything else the caller then ignores. */
    Object create();
}
