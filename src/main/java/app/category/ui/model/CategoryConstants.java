/*
 * Declares an empty final class with no fields, constants or methods.
 */
package app.category.ui.model;

public final class CategoryConstants {
}
