/*
 * Single-method callback that receives a result of type T.
 */
package app.jsbridge.callback;

public interface Callback2<T> {
  void accept(T result);
}
