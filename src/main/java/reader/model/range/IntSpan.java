package reader.model.range;

/**
 * {@code IntSpan} represents an <i>interval</i> of ints.
 */
public class IntSpan extends Span<Integer> {

/**
 * Creates an instance.
 *
 * @param lower the lower bound
 * @param upper the upper bound
 * @throws IllegalArgumentException if {@code lower > upper}
 */
    public IntSpan(int lower, int upper) {
        // The ints are boxed to Integer, so the null checks in Span never fail here.
        super(lower, upper);
    }

}
