/*
 * Element-free annotation retained at runtime for reflective lookup.
 */
package app.jsbridge.types;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BridgeTag {}
