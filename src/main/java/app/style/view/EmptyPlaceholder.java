/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package app.style.view;

public final class EmptyPlaceholder {}
