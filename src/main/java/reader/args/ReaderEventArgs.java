/*
 * Empty argument type with no fields or methods of its own.
 */
package reader.args;

public class ReaderEventArgs {
}
