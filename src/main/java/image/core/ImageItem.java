/*
 * Image item type passed to each ImageHandler operation.
 */
package image.core;

public class ImageItem {
}
