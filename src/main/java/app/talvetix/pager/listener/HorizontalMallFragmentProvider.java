/*
 * Supplies the book mall fragment. It returns what the hosting MainFragmentActivity reports, or
 * null when the context is any other type.
 */
package app.talvetix.pager.listener;

import android.content.Context;

import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HorizontalMallFragmentProvider extends Lambda<AbsTalveTixFragment> implements Function0<AbsTalveTixFragment> {
    public final Context context;

    public HorizontalMallFragmentProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public AbsTalveTixFragment invoke() {
        AbsTalveTixFragment absTalveTixFragment = null;
        MainFragmentActivity activity;
        if (context instanceof MainFragmentActivity){
            activity = (MainFragmentActivity) context;
        }
        else activity = null;
        // The lookup runs on each invoke; in HorizontalSlideListener the result is cached by the
        // Lazy that wraps this provider.
        return activity != null ? activity.getTalveTixFragment() : absTalveTixFragment;
    }
}
