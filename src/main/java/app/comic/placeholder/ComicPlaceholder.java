/*
 * Declares an empty final class with no fields or methods.
 */
package app.comic.placeholder;

public final class ComicPlaceholder {
}
