/*
 * Deferred task that builds a content URI from the provider's context, an authority and a name,
 * then tells the content resolver that data at that URI changed. No specific observer is passed to
 * the resolver. All three inputs are fixed at construction, so each instance always signals the
 * same URI.
 */
package app.push.core.sync;

import android.content.ContentProvider;
import android.net.Uri;

import com.ss.android.pushmanager.setting.PushMultiProcessSharedProvider;

/**
 * Runnable that notifies ContentProvider observers of a change.
 */
public class NotifyChangeTask implements Runnable {

    public final PushMultiProcessSharedProvider provider;
    public final String authority;
    public final String name;

    public NotifyChangeTask(PushMultiProcessSharedProvider provider, String authority, String name) {
        this.provider = provider;
        this.authority = authority;
        this.name = name;
    }

    @Override
    public void run() {
        Uri uri = PushMultiProcessSharedProvider.c(provider.getContext(), authority, name);
        provider.getContext().getContentResolver().notifyChange(uri, null);
    }
}
