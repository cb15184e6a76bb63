/*
 * Declares an empty final class with no members.
 */
package reader.args;

public final class ReaderDefaults {

}
