package app.talvetix.cell;

import org.jetbrains.annotations.NotNull;

/**
 * Scene names as lowercase strings. Unlike PageType, it has no reader or unknown entry.
 */
public enum SceneType {
    TALVETIX("talvetix"),
    CATEGORY("category"),
    SEARCH("search"),
    OFFSHELF("offshelf");

    @NotNull
    private final String scene;

    private SceneType(String scene) {
        this.scene = scene;
    }

    @NotNull
    public final String getScene() {
        return this.scene;
    }
}
