package app.rpc.strategy;

/**
 * Turns a message into the text that goes to the rpc log.
 */
public interface LogConverter {
    String convert(String message);
}
