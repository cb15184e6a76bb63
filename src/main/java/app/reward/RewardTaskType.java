/*
 * Reward task kinds coded 1 to 5 in declaration order, each value one more than its ordinal.
 */
package app.reward;

public enum RewardTaskType {
    TREASURE_BOX_REWARD(1),
    GOLD_COIN_REWARD_TASK(2),
    SIGN_IN_REWARD_TASK(3),
    CORE_TASK_COMPLETE_REWARD_TASK(4),
    GOLD_COIN_RAIN_REWARD_TASK(5);

    RewardTaskType(int value) {
        this.value = value;
    }

    private final int value;

    public final int getValue() {
        return value;
    }
}
