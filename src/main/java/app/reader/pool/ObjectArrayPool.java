package app.reader.pool;

import java.lang.reflect.Array;

public class ObjectArrayPool {

   public static Object[] cache = new Object[73];
   public static Object[] emptyArray = new Object[0];

   // Returns a shared empty array of the given component type, cached by identity hash.
   public static <T> T[] obtain(Class<T> type) {
      Object cached = null;
      T[] result;
      // Object arrays bypass the table and always get the shared emptyArray.
      if(type == Object.class) {
         result = (T[])emptyArray;
      } else {
         // One array per slot; two types landing in the same slot replace each other's array.
         int slot = (System.identityHashCode(type) / 8 & Integer.MAX_VALUE) % 73;
         if(cache[slot] != null) {
            cached = cache[slot];
         }

         result = (T[])cached;
         if(result == null) {
            Object created = Array.newInstance(type, 0);
            cache[slot] = created;
            result = (T[])created;
         } else {
            result = (T[])cached;
            if(cached.getClass().getComponentType() != type) {
               result = (T[])Array.newInstance(type, 0);
               cache[slot] = result;
            }
         }
      }

      return result;
   }

   // Smallest size of the form 2^n - 12 (n from 4 to 31) that holds the requested count.
   public static int idealSize(int need) {
      // Sizes run 4, 20, 52, and so on: need 5 gives 20, and need 4 or less gives 4.
      for(int shift = 4; shift < 32; ++shift) {
         int size = (1 << shift) - 12;
         if(need <= size) {
            return size;
         }
      }
      // Only needs above 2147483636, the size at shift 31, come back unchanged.
      return need;
   }
}
