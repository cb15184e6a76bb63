/*
 * Base type for selectors; its one shown subclass, TagSelector, holds a tag name as text and
 * prints it unchanged.
 */
package app.select;

public abstract class Selector {
    public static final class TagSelector extends Selector {
        public String text;

        public TagSelector(String tagName) {
            this.text = tagName;
        }

        @Override
        public String toString() {
            return String.format("%s", this.text);
        }
    }
}
