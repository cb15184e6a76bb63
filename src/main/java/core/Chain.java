package core;

/**
 * The chain of steps that one call runs through to produce its T; event listeners are told of
 * its start, retries, errors and finish.
 */
public interface Chain<T> {
}
