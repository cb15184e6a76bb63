package app.rpc.annotation;

import app.rpc.converter.ParamType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Places a request model's field in the query, the body or a header. The body converter leaves
 * out every field whose value is not BODY.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Param {
    ParamType value();
}
