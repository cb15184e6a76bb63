/*
 * EnableConfig subclass with no fields of its own, exposing one shared DEFAULT instance that is
 * created when the class initializes.
 */
package app.config.model;

import app.config4.EnableConfig;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EmptyAbConfig extends EnableConfig {

    public static final Companion Companion = new Companion(null);

    public static final EmptyAbConfig DEFAULT = new EmptyAbConfig();

    public EmptyAbConfig() {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
