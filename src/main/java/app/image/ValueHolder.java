/*
 * Holds one public value; getValue reads it under the instance's lock.
 */
package app.image;

public class ValueHolder<T> {

  public T value;

  public synchronized T getValue() {
    return value;
  }
}
