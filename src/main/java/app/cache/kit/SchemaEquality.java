/*
 * Supplies the default key matcher for KitPool: a shared two-argument Kotlin lambda that reports
 * whether two schema strings are equal.
 */
package app.cache.kit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SchemaEquality extends Lambda<Boolean> implements Function2<String, String, Boolean> {

  public static final SchemaEquality INSTANCE = new SchemaEquality();

  @Override
  public Boolean invoke(String schema1, String schema2) {
    // Intrinsics.areEqual is null-safe, so two nulls match.
    return Intrinsics.areEqual(schema1, schema2);
  }

  public SchemaEquality() {
    super(2);
  }
}
