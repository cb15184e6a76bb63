/*
 * Runtime annotation carrying a name string that defaults to empty.
 */
package app.jsbridge.types.value;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeName {
  String name() default "";
}
