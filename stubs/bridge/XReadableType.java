// Stand-in for the bridge SDK's type of a value a page passes (null, boolean, number, int, string,
// map, array, in that order), written from its callers.
package bridge;

public enum XReadableType {
    Null,
    Boolean,
    Number,
    Int,
    String,
    Map,
    Array
}
