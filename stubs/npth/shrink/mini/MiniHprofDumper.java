// Stands in for the crash SDK's (npth) native mini heap dumper; written from its callers: no native dumper here, so a dump fails.
package npth.shrink.mini;

import java.io.File;

public class MiniHprofDumper {
    public boolean dump(File file) {
        return false;
    }
}
