/*
 * Empty final class with no fields, methods or behavior.
 */
package medal.ui.placeholder;

public final class MedalPlaceholder {
}
