package app.strategy;

/**
 * Receives a StrategyEvent together with an int code and a message.
 */
public interface StrategyListener {
    /**
     * 触发事件
     *
     * @param strategyEvent 策略事件
     */
    void onStrategyEvent(StrategyEvent strategyEvent, int code, String msg);
}
