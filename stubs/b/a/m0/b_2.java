// Stands in for a class of the page router SDK, under the shortened name SplashActivity imports;
// written from that caller. The SDK's route table is not here (the app's own router is
// app.router.Router), so this router knows no scheme and no route.
// This one: a route request: its url (a_4), the url to open (c_3), the intent (b_4), the
// transition animations (h, i) and options (k).
package b.a.m0;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {
    public final Context context;
    public String a_4;
    public String c_3 = "";
    public Intent b_4;
    public int h = -1;
    public int i = -1;
    public Bundle k;

    public b_2(Context context) {
        this.context = context;
    }

    /** Sets the url as the intent's data and puts each query parameter of it as a string extra. */
    public static void c(Intent intent, String url, boolean rawQuery) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        if (uri.isOpaque()) {
            return;
        }
        for (String name : uri.getQueryParameterNames()) {
            intent.putExtra(name, uri.getQueryParameter(name));
        }
    }

    public void a() {
    }
}
