/*
 * Image transform interface; it declares no methods.
 */
package image.effect;

public interface ImageTransform {
}
