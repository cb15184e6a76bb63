/*
 * Holds a HookHandler and the integer codes fixed at construction: 100, 113, 114, 115 and 121 on
 * every version, and 159 only from Android P (API 28) onward.
 */
package app.process;

import android.content.Context;
import android.os.Build;

import app.process.state.ProcessStateRecorder;

import java.util.ArrayList;
import java.util.List;

public class HookRegistry {

    public HookHandler handler = new HookHandler();

    public List<Integer> codes = new ArrayList<>();

    public HookRegistry(Context context, ProcessStateRecorder settings) {

        codes.add(100);
        codes.add(113);
        codes.add(114);
        codes.add(115);
        codes.add(121);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            codes.add(159);
        }
    }
}
