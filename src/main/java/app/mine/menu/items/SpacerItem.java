/*
 * An item with no fields of its own, built from null and 1.
 */
package app.mine.menu.items;

public final class SpacerItem extends MineBaseItem {
    public SpacerItem() {
        super(null, 1);
    }
}
