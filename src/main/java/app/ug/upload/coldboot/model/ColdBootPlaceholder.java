/*
 * Empty final class with no fields or methods.
 */
package app.ug.upload.coldboot.model;

public final class ColdBootPlaceholder {
}
