// Stand-in for the Spark container SDK's view of one hybrid page, as its page-load listeners are
// handed it; written from its callers. No container renders here.
package app.hybrid.kit;

public interface KitView {
}
