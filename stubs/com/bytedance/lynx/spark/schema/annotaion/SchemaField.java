// Stand-in for com.bytedance.lynx.spark.schema.annotaion.SchemaField (the hybrid container's schema-field annotation), written from its callers.
package com.bytedance.lynx.spark.schema.annotaion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the URL query parameter a schema field is read from; isUiParam marks layout options. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SchemaField {
    String name();

    boolean isUiParam() default false;
}
