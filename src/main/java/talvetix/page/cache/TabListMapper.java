/*
 * Map step for loadTabs: takes the raw cell list read by DiskCacheLoader and builds cell models
 * with TALVETIX PageArgs that carry the constructor's scene.
 */
package talvetix.page.cache;

import app.talvetix.cell.CellHolderFactory;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;

import com.fenrivel.novel.rpc.model.TabScene;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * Turns a cached raw cell list into cell models for the TALVETIX page of one scene.
 */
public final class TabListMapper<T, R> implements Function {
    public final TabScene scene;

    @Override
    public Object apply(Object o1) {
        List it = (List) o1;
        ArrayList list = new ArrayList<>();
        CellHolderFactory factory = CellHolderFactory.INSTANCE;
        PageArgs args = new PageArgs(PageType.TALVETIX, null, 2);
        args.withTabScene(scene);
        // Cached cells get an empty log id, whereas ResponseMapper passes the response's logID.
        list.addAll(factory.buildCellHolders(it, "", args));
        return list;
    }

    public TabListMapper(TabScene scene) {
        this.scene = scene;
    }
}
