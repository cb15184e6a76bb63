/*
 * A model carrying two channel strings and two nullable Boolean flags; getFieldNames reports their
 * names in a fixed order.
 */
package b.a.a.b.o.model;

import app.security.bridge.core.support.model.BaseModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BoeConfig extends BaseModel {

    public String boeChannel;

    public String ppeChannel;

    public Boolean useBoe;

    public Boolean usePpe;

    @Override
    public List<String> getFieldNames() {
        return CollectionsKt.listOf(new String[]{"useBOE", "boeChannel", "usePPE", "ppeChannel"});
    }
}
