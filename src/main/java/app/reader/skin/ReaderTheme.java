/*
 * Lists the reader themes, each wrapping one Skin that is built once when the enum is initialized
 * and handed out by getSkin.
 */
package app.reader.skin;

import app.ui.style.Skin;

public enum ReaderTheme {
    WHITE(new Skin(0, "skwhite", null, 4)),
    BLACK(new Skin(1, "skblack", null, 4)),
    BLUE(new Skin(2, "skblue", null, 4)),
    YELLOW(new Skin(3, "skyellow", null, 4)),
    GREEN(new Skin(4, "skgreen", null, 4)),
    /**
     * Both variants reuse id 1 and take BLACK's skin, which works because enum constants are built
     * in declaration order, so BLACK already exists here.
     */
    BLACK_V1(new Skin(1, "skblack_v1", BLACK.getSkin())),
    BLACK_V2(new Skin(1, "skblack_v2", BLACK.getSkin())),;


    private final Skin skin;

    ReaderTheme(Skin skin) {
        this.skin = skin;
    }

    public final Skin getSkin() {
        return this.skin;
    }
}
