/*
 * Runtime defaults for a service method: common parameters on, JSON conversion, and no business
 * parameters unless some are listed.
 */
package app.rpc.annotation;

import app.rpc.serialize.ConverterOptions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A service method's defaults, which RpcCommonParams and RpcSerialize override.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface RpcParams {
    boolean commonParams() default true;

    ConverterOptions serialize() default ConverterOptions.JSON;

    String[] bizParams() default {};
}
