/*
 * Declares an empty final model class, which cannot be subclassed.
 */
package b.t.b.n.model;

public final class BookRecord {
}
