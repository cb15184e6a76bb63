/*
 * Member-free interface that can serve as a type tag.
 */
package app.jsbridge.feature;

public interface FeatureTag {
}
