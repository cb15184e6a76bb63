/*
 * Empty final class with no members or behavior of its own.
 */
package app.ug.stub;

public final class UgStub {
}
