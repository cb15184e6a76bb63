package app.lynx.behavior.event;

import com.lynx.tasm.event.EventTarget;

/**
 * Something a touch in a card can land on: a UI node, or a span inside a text.
 */
public interface TouchTarget extends EventTarget {
}
