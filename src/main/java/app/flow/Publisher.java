/*
 * Defines a source that hands values of type T to Subscriber2 instances.
 */
package app.flow;

public interface Publisher<T> {
    void subscribe(Subscriber2<? super T> subscriber);
}
