/*
 * Serializable root of the mine page rows. getDestination returns null here, so a row that does
 * not override it supplies no holder factory.
 */
package app.mine.menu.items;

import app.mine.about.SettingsMarker;
import app.mine.settings.ui.factory.BaseHolderFactory;

import java.io.Serializable;

public class MineBaseItem implements Serializable {

    public MineBaseItem() {
    }

    // Default-argument constructor; the marker argument is not used.
    public MineBaseItem(SettingsMarker marker, int mask) {
    }

    public BaseHolderFactory<? extends MineBaseItem> getDestination(){
        return null;
    }
}
