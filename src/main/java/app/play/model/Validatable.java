/*
 * Single-method contract for objects that report whether they are valid.
 */
package app.play.model;

public interface Validatable {
    boolean isValid();
}
