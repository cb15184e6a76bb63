package dorveza;

/**
 * An event sent through a hybrid container to its handlers (SparkEventHandler.handleEvent).
 */
public class HybridEvent {
}
