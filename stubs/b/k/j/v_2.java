// Stands in for the Lynx UI engine's view builder (shortened name b.k.j.v_2), whose renderer is
// native and which does not run here: it only keeps what a Lynx view is to be built with.
package b.k.j;

import com.lynx.tasm.LynxGroup;
import com.lynx.tasm.behavior.Behavior;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class v_2 {
    /** A module the view's scripts may call: its class and the argument it is made with. */
    public static final class Module {
        public final Class<?> moduleClass;
        public final Object moduleArg;

        Module(Class<?> moduleClass, Object moduleArg) {
            this.moduleClass = moduleClass;
            this.moduleArg = moduleArg;
        }
    }

    /** The behaviors (native element kinds) the view knows. */
    public static final class Behaviors {
        public final List<Behavior> list = new ArrayList<>();

        public void a(Collection<? extends Behavior> behaviors) {
            list.addAll(behaviors);
        }
    }

    public final Map<String, Module> modules = new LinkedHashMap<>();
    public final Behaviors b_4 = new Behaviors();
    /** The group the view joins. */
    public LynxGroup d;
    /** Whether the view sizes itself to its content. */
    public boolean e;
    /** Told when the view's engine starts up. */
    public Object f;
    /** Services the view's templates may use, by name. */
    public final Map<String, Object> g = new LinkedHashMap<>();
    public boolean j = true;
    /** Whether a loading view shows. */
    public boolean l;
    /** Whether an error page shows. */
    public boolean m = true;
    /** Whether o replaces the template URL in the view's code cache. */
    public boolean n;
    public String o;
    public z_2 p = z_2.ALL_ON_UI;
    /** Width and height measure specs. */
    public int q;
    public int r;
    /** Screen width and height. */
    public int s;
    public int t;

    /** Registers a module under name. */
    public v_2 b(String name, Class<?> moduleClass, Object moduleArg) {
        modules.put(name, new Module(moduleClass, moduleArg));
        return this;
    }
}
