/*
 * Kotlin one-argument predicate over map entries keyed by IntSpan that collects, as a side effect,
 * each entry whose span ends past targetEnd.
 */
package app.ui.span.render;

import java.util.List;
import java.util.Map;

import reader.model.range.IntSpan;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntryFilter extends Lambda<Boolean> implements Function1<Map.Entry<IntSpan, ?>, Boolean> {
      public final List list;
      public final int targetEnd;

      public EntryFilter(int targetEnd, List list) {
         // Passes an arity of 1 to Kotlin's Lambda base, matching Function1.
         super(1);
         this.targetEnd = targetEnd;
         this.list = list;
      }

      @Override
      public Boolean invoke(Map.Entry<IntSpan, ?> o) {
         Map.Entry it = (Map.Entry) o;
         Object key = it.getKey();
         boolean added = false;
         // The comparison is strict: with targetEnd 10, a span whose upper is 12 is added and
         // returns true, while an upper of 10 is skipped and returns false.
         if (((Number) ((IntSpan) key).upper).intValue() > this.targetEnd) {
            this.list.add(it);
            added = true;
         }

         return added;
      }
   }
