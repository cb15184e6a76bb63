/*
 * Empty record type with no fields or methods, used as LogQueueSource's queue element.
 */
package app.log3;

public class LogRecord {
}
