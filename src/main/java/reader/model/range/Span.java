package reader.model.range;

import java.util.Objects;

/**
 * The lower <= upper rule is checked only in the constructor. Both bounds are public fields.
 */
public class Span<T extends Comparable<? super T>> {
    public T lower;
    public T upper;

/**
 * Creates an instance.
 *
 * @param lower the lower bound
 * @param upper the upper bound
 * @throws NullPointerException if {@code lower} or {@code upper} is null
 * @throws IllegalArgumentException if {@code lower > upper}
 */
    public Span(T lower, T upper) {
        Objects.requireNonNull(lower, "lower must not be null");
        this.lower = lower;
        Objects.requireNonNull(upper, "upper must not be null");
        this.upper = upper;
        // Equal bounds are allowed and give an empty half-open span, such as [3, 3).
        if (lower.compareTo(upper) > 0) {
            throw new IllegalArgumentException("lower must be less than or equal to upper");
        }
    }

/**
 * Creates a new {@code Span} by intersecting this span with another
 * returning null if the intersection is empty.
 *
 * @param lower the lower bound
 * @param upper the upper bound
 * @return a span comprised from the intersection
 * @throws NullPointerException if {@code lower} or {@code upper} is null
 */
    public Span<T> intersect (T lower, T upper) {
        Objects.requireNonNull(lower, "lower must not be null");
        Objects.requireNonNull(upper, "upper must not be null");
        int lc = lower.compareTo(this.lower);
        int uc = upper.compareTo(this.upper);
        // Returns this span itself when the given range covers it. For example, [2,5) intersected
        // with [1,6) returns the same [2,5). When upper equals this upper, a new equal span is
        // built instead.
        if (lc <= 0 && uc > 0) {
            return this;
        }
        T l = (lc > 0 ? lower : this.lower);
        T u = (uc < 0 ? upper : this.upper);
        // Touching or disjoint ranges give null. For example, [2,5) with [5,8) yields l = u = 5.
        if ((l.compareTo(u)) >= 0) {
            return null;
        }
        // For example, [2,5) intersected with [3,9) gives [3,5).
        return new Span<>(l, u);
    }

    /**
     * Does this range equal the specified range.
     *
     * @param obj the object to check, null returns false
     * @return true if equals
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Span == false) {
            return false;
        }
        Span<T> other = (Span<T>) obj;
        // Compares the bounds with equals rather than compareTo.
        return (this.lower.equals(other.lower) && this.upper.equals(other.upper));
    }

/**
 * Hashcode for the object.
 *
 * @return the hashcode
 */
    public int hashCode() {
        // Hashes the "[a, b)" text, so equal spans hash alike only when their equal bounds also
        // print alike.
        return toString().hashCode();
    }

/**
 * Gets the range as a {@code String}.
 * <p>
 * The format of the String is '[a, b)'.
 *
 * @return the {@code String} representation of this range
 */
    @Override
    public String toString() {
        return "[" + lower + ", " + upper + ")";
    }

}
