/*
 * Holds one TabState, a mutable record of a tab's title, width, height, and start and end
 * positions.
 */
package app.tab.vertical.strip;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TabStateHolder {
    public final TabState state;

    public TabStateHolder(TabState state, DefaultConstructorMarker defaultConstructorMarker) {
        this.state = state;
    }

    public static final class TabState {
        public String title;
        public int width;
        public int height;
        public int startPos;
        public int endPos;
    }
}
