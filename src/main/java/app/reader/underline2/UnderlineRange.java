package app.reader.underline2;

/**
 * Stateless class built from two int arguments; it declares no fields or methods.
 */
public class UnderlineRange {

    public UnderlineRange(int start, int end) {
        super();
    }
}
