/*
 * A builder block that adds the recommendation view's fade-in as an animation run together with
 * the builder's others. RecommendDataConsumer passes it to the animator config and starts the
 * result.
 */
package app.library.offshelf;

import android.view.View;

import app.anim.AnimatorBuilder;

import com.fenrivel.novel.pages.library.offshelf.BookOffShelfFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuickFadeInAction extends Lambda implements Function1 {
    public final View view;
    public final BookOffShelfFragment fragment;
    public QuickFadeInAction(View view, BookOffShelfFragment fragment) {
        super(1);
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        AnimatorBuilder builder = (AnimatorBuilder) o;
        Intrinsics.checkNotNullParameter(builder, "$this$quickAnimate");
        // The fade animation also carries the start hook that hides the spinner and shows the
        // view.
        builder.addTogether(new FadeInAnimationAction(view, fragment));
        return Unit.INSTANCE;
    }

}
