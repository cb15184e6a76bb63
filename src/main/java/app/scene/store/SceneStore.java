/*
 * Global registry of per-TabScene state held in a static map. stateFor creates a scene's state on
 * first request and returns that same object afterwards, and getPageSize reads the page size of
 * the Comic or Novel state.
 */
package app.scene.store;

import app.talvetix.cell2.NonParsingCellModel;

import com.fenrivel.novel.rpc.model.CellStyle;
import com.fenrivel.novel.rpc.model.TabScene;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SceneStore {
    public static final Map<TabScene, SceneState> statesByScene = new LinkedHashMap<>();
    public static final SceneStore instance = null;

    public static final SceneState stateFor(TabScene scene) {
        SceneState sceneState = statesByScene.get(scene);
        if (sceneState != null) {
            return sceneState;
        }
        SceneState created = new SceneState();
        statesByScene.put(scene, created);
        return created;
    }

    /**
     * Reading the size also registers the state if it is missing; it returns 10 until a caller
     * changes that state's pageSize.
     */
    public static final int getPageSize(boolean isComic) {
        return stateFor(isComic ? TabScene.Comic : TabScene.Novel).pageSize;
    }

    public static final class SceneState {
        /**
         * Each new scene starts with empty item lists and hasMore set to true.
         */
        public final List<NonParsingCellModel> pendingItems = new ArrayList<>();
        public final List<NonParsingCellModel> loadedItems = new ArrayList<>();
        public final List<NonParsingCellModel> failedItems = new ArrayList<>();
        public final List<NonParsingCellModel> cachedItems = new ArrayList<>();
        public boolean hasMore = true;
        public int pageSize = 10;

        public SceneState() {
            CellStyle style = CellStyle.RAW;
        }
    }
}
