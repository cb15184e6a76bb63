package app.wire.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a plain (non-Wire) class as a protobuf field: its number and its label.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProtoFieldInfo {
    int id();

    Label tag() default Label.OPTIONAL;

    enum Label {
        REQUIRED,
        OPTIONAL,
        REPEATED,
        PACKED,
        ONE_OF
    }
}
