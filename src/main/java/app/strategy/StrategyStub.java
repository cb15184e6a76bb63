/*
 * Declares an empty public class with no fields and no methods.
 */
package app.strategy;

public class StrategyStub {
}
