/*
 * Shared zero-length arrays, which can be reused freely because they hold no elements.
 */
package app.reader.pool;

public class EmptyArrays {

   public static final int[] emptyInts = new int[0];
   public static final Object[] emptyObjects = new Object[0];
}
