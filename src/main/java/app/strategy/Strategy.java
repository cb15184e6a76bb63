/*
 * Pairs a strategy key with the type of its value. Four shared FLOAT entries are predefined as
 * static fields.
 */
package app.strategy;

public class Strategy {

    public Strategy(String key, ValueType valueType) {
        this.key = key;
        this.valueType = valueType;
    }


    /**
     * These static fields are public and not final, so any code can replace them.
     */
    public static Strategy temp = new Strategy("temp", ValueType.FLOAT);
    public static Strategy battery = new Strategy("battery", ValueType.FLOAT);
    public static Strategy cpuProcessUsage = new Strategy("cpu_process_usage", ValueType.FLOAT);
    public static Strategy remainMemory = new Strategy("remain_memory", ValueType.FLOAT);


    public String key;

    public ValueType valueType;

    public enum ValueType {
        UNKNOWN,
        FLOAT,
        STRING,
        BOOLEAN
    }
}
