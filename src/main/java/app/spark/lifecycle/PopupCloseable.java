/*
 * Adds close to the dismiss method inherited from Dismissable.
 */
package app.spark.lifecycle;

// 可关闭
public interface PopupCloseable extends Dismissable{
    void close();
}
