// Stands in for Twitter Kit's tweet composer builder (TweetComposer.Builder, shortened in the app as
// b.r.e.a.b.k.a), which no registry serves; written from its callers: c(text) sets the text, a(uri)
// the image, the field c the link, b() opens the composer: the Twitter app when it is
// installed, else the web intent page in a browser.
package b.r.e.a.b.k;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;

public class a {
    private static final String TWITTER_PACKAGE = "com.twitter.android";

    private final Context context;
    private String text;
    private Uri imageUri;
    public URL c;

    public a(Context context) {
        this.context = context;
    }

    public a c(String text) {
        this.text = text;
        return this;
    }

    public a a(Uri imageUri) {
        this.imageUri = imageUri;
        return this;
    }

    public void b() {
        Intent intent = appIntent();
        if (intent == null) {
            intent = webIntent();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private String fullText() {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            sb.append(text);
        }
        if (c != null) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(c.toString());
        }
        return sb.toString();
    }

    private Intent appIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(TWITTER_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, fullText());
        intent.setType("text/plain");
        if (imageUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType("image/jpeg");
        }
        PackageManager pm = context.getPackageManager();
        return pm.queryIntentActivities(intent, 0).isEmpty() ? null : intent;
    }

    private Intent webIntent() {
        Uri.Builder builder = Uri.parse("https://twitter.com/intent/tweet").buildUpon();
        builder.appendQueryParameter("text", text == null ? "" : text);
        if (c != null) {
            builder.appendQueryParameter("url", c.toString());
        }
        return new Intent(Intent.ACTION_VIEW, builder.build());
    }
}
