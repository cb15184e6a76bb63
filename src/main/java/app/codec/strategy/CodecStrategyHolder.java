/*
 * Declares an empty public class that has only the implicit default constructor.
 */
package app.codec.strategy;

public class CodecStrategyHolder {
}
