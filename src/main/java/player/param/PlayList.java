package player.param;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Base for a list of playable items; the extras map is final, so every holder shares the same
 * instance.
 */
public abstract class PlayList implements Serializable {
    public abstract int getSize();

    public abstract String getTitle();

    /**
     * The list's id is its title (PlayManager.getListId reads it so too).
     */
    public String getListId() {
        return getTitle();
    }

    public final HashMap<String, Object> extras = new HashMap<>();

}
