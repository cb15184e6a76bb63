// Stand-in for a class of the hybrid container SDK (Spark / hybrid kit), under the shortened name
// its callers import; written from them. No container engine runs here.
// This one: the Lynx settings of the kit.
package b.a.b.a.c0;

import android.app.Application;

import com.lynx.tasm.behavior.Behavior;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class b_2 {
    public final Application application;
    public final boolean enable;
    public final List<b.a.b.a.b0.a> processors;
    public final List<Behavior> behaviors;
    public final Map<String, Object> params;
    public final a mode;
    public final boolean flag;

    public b_2(Application application, boolean enable, List<? extends b.a.b.a.b0.a> processors, Object module, Object resourceProvider,
               List<? extends Behavior> behaviors, Map<String, Object> params, a mode, boolean flag) {
        this.application = application;
        this.enable = enable;
        this.processors = new ArrayList<>(processors);
        this.behaviors = new ArrayList<>(behaviors);
        this.params = new LinkedHashMap<>(params);
        this.mode = mode;
        this.flag = flag;
    }
}
