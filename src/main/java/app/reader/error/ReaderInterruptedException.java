/*
 * InterruptedException subtype that carries only a message string.
 */
package app.reader.error;

public final class ReaderInterruptedException extends InterruptedException {
    public ReaderInterruptedException(String string) {
        super(string);
    }
}
