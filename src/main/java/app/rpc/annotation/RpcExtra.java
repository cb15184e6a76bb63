/*
 * A runtime annotation that gives a service method one string of extra information, which may be
 * left out.
 */
package app.rpc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Extra information on a service method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcExtra {
    String value() default "";
}
