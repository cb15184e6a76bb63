/*
 * The single event passed to StrategyListener.onStrategyEvent together with a code and a message.
 */
package app.strategy;

public enum StrategyEvent {
    /**
     * 策略拉取完毕
     */
    BX_STRATEGY_PULL_DONE
}
