package app.lynxvalue;

import com.lynx.react.bridge.ReadableType;

/**
 * A value of a card's property whose type is known only when it is read.
 */
public interface DynamicValue {
    ReadableType getType();

    boolean asBoolean();

    String asString();
}
