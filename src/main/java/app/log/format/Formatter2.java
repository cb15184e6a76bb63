/*
 * Generic contract that turns one value into a log string.
 */
package app.log.format;

public interface Formatter2<T> {

    abstract String format(T t);
}
