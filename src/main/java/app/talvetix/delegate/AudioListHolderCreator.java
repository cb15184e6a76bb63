/*
 * Stateless one-argument function that builds an AudioListHolder inside the parent ViewGroup it
 * receives.
 */
package app.talvetix.delegate;

import android.view.ViewGroup;

import com.fenrivel.novel.pages.talvetix.holder.AudioListHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioListHolderCreator extends Lambda implements Function1 {
    public static final AudioListHolderCreator instance = new AudioListHolderCreator();

    public AudioListHolderCreator() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-ViewGroup argument fails at the cast; null fails the Kotlin parameter check, which
        // names the parameter it.
        Intrinsics.checkNotNullParameter((ViewGroup) obj, "it");
        return new AudioListHolder((ViewGroup) obj);
    }
}
