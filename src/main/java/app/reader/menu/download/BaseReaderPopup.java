/*
 * Base for full-width popups in the reader menu that slide in over an anchor view and slide back
 * out again. A subclass supplies only the layout id. The content view is inflated lazily, and the
 * back icon and title are looked up lazily from that root. showWithAnimation cross-fades from the
 * anchor into the popup; the back icon plays the reverse and dismisses. Styling is applied in a
 * runnable posted to the root, not inside the constructor.
 */
package app.reader.menu.download;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;

import app.anim.CubicBezierInterpolator;
import app.image.ScreenUtils;
import app.reader.skin.SkinHelper;
import app.settings.ssconfig.AppUtilsKt;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BaseReaderPopup extends PopupWindow {
    public final Context context;
    public final View anchorView;
    /**
     * Holds the inflated layout; the first getRoot call builds it, and the constructor makes that
     * call itself through setContentView.
     */
    public final Lazy rootLazy;
    public final Lazy iconBackLazy;
    public final Lazy titleLazy;
    /**
     * Screen width in pixels, used as the horizontal slide distance in animateTransition.
     */
    public final float scale;
    /**
     * Last style code given to applyStyle; it is 0 until the posted applyStyle has run.
     */
    public int style;

    public BaseReaderPopup(Context context, View anchorView, int style, int bgColor, int skinType, int bgColorFrom, int bgColorTo) {
        super(context);

        this.context = context;
        this.anchorView = anchorView;
        scale = ScreenUtils.getScreenWidth(context);

        final class ContentViewInflater extends Lambda implements Function0 {
            ContentViewInflater() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The layout is inflated with a null parent, so layout_ params on its root tag are
                // not applied; the popup size comes from setWidth and setHeight instead.
                return LayoutInflater.from(BaseReaderPopup.this.context).inflate(getLayoutResId(), null, false);
            }
        }
        rootLazy = AppUtilsKt.lazyUnsafe(new ContentViewInflater());


        final class IconBackFinder extends Lambda implements Function0 {
            IconBackFinder() {
                super(0);
            }

            @Override
            public ImageView invoke() {
                return (ImageView)findViewById2(R.id.icon_back);
            }
        }
        iconBackLazy = AppUtilsKt.lazyUnsafe(new IconBackFinder());

        final class TitleFinder extends Lambda implements Function0 {
            TitleFinder() {
                super(0);
            }

            @Override
            public TextView invoke() {
                return (TextView)findViewById2(R.id.dialog_title_tv);
            }
        }
        titleLazy = AppUtilsKt.lazyUnsafe(new TitleFinder());

        // getLayoutResId is called here, while the base constructor is still running. An override
        // must therefore not read fields of the subclass, because they are not yet assigned.
        setContentView(getRoot());
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(false);
        setFocusable(false);
        setTouchable(true);
        setClippingEnabled(false);
        setFocusable(false);
        // -1 is MATCH_PARENT, so the popup is full width. The height copies the anchor's current
        // height, which is 0 if the anchor has not been laid out yet.
        setWidth(-1);
        setHeight(anchorView.getHeight());
        ((ImageView)iconBackLazy.getValue()).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                View anchor = BaseReaderPopup.this.anchorView;
                View contentView = getContentView();
                Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
                // The back tap plays the reverse transition with dismiss true. The popup fades and
                // slides right, the anchor fades in from the left, and the popup is dismissed when
                // its animation ends.
                animateTransition(anchor, contentView, true);
            }
        });
        // Styling is deferred with post, so it runs after the constructor has returned rather than
        // during it.
        getRoot().post(new Runnable() {
            @Override
            public final void run() {
                applyStyle(style, bgColor, bgColorFrom, bgColorTo, skinType);
            }
        });
    }

    /**
     * If the id is absent from the root, checkNotNullExpressionValue throws. The cast to T is
     * unchecked, so a wrong view type only fails where the caller uses the result.
     */
    public final <T extends View> T findViewById2(int id) {
        View viewFindViewById = getRoot().findViewById(id);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "root.findViewById<T>(id)");
        return (T) viewFindViewById;
    }

    /**
     * findViewById2 under the name the popups written in Kotlin call it by.
     */
    public final <T extends View> T findViewById(int id) {
        return findViewById2(id);
    }

    /**
     * Overrides must call super. Only style and bgColor are read here; bgColorFrom, bgColorTo and
     * skinType are ignored.
     */
    @CallSuper
    public void applyStyle(int style, int bgColor, int bgColorFrom, int bgColorTo, int skinType) {
        // The back arrow is tinted for the style. The title is coloured yellow for 2, green for 3,
        // blue for 4, black for 5 and white for any other code. The root takes bgColor unchanged.
        this.style = style;
        ((ImageView)iconBackLazy.getValue()).setImageDrawable(SkinHelper.instance.getTintedDrawable(ebooks.reader.mytopia.R.drawable.icon24_arrow_light, style));
        ((TextView)titleLazy.getValue()).setTextColor(style != 2 ? (style == 3 ? ContextCompat.getColor(context, R.color.tv_green_dialog_title_text_color) : (style == 4 ? ContextCompat.getColor(context, R.color.tv_blue_dialog_title_text_color) : (style == 5 ? ContextCompat.getColor(context, R.color.tv_black_dialog_title_text_color) : ContextCompat.getColor(context, R.color.tv_white_dialog_title_text_color)))) : ContextCompat.getColor(context, R.color.tv_yellow_dialog_title_text_color));
        getRoot().setBackgroundColor(bgColor);
    }

    /**
     * toView fades from 1 to 0 over 400 ms while moving from 0 to +scale when dismissing, or to
     * -scale otherwise. Over 300 ms, fromView fades from 0 to 1 while arriving from the opposite
     * side. Example: with a 1080 px screen and dismiss false, toView ends at x -1080 and fromView
     * starts at +1080.
     */
    public final void animateTransition(final View fromView, final View toView, final boolean dismiss) {
        AnimatorSet toViewSet = new AnimatorSet();
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(toView, View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(toView, View.TRANSLATION_X, 0.0f, dismiss ? scale : -scale);
        toViewSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                super.onAnimationEnd(animation);
                if (dismiss) {
                    dismiss();
                }
                toView.setAlpha(1.0f);
                toView.setX(0.0f);
            }
        });
        toViewSet.playTogether(fadeAnim, translateAnim);
        toViewSet.setInterpolator(new CubicBezierInterpolator(0.22d, 1.0d, 0.36d, 1.0d));
        toViewSet.setDuration(400L);
        toViewSet.start();
        AnimatorSet fromViewSet = new AnimatorSet();
        fromViewSet.playTogether(ObjectAnimator.ofFloat(fromView, View.ALPHA, 0.0f, 1.0f), ObjectAnimator.ofFloat(fromView, View.TRANSLATION_X, dismiss ? -scale : scale, 0.0f));
        fromViewSet.setInterpolator(new CubicBezierInterpolator(0.22d, 1.0d, 0.36d, 1.0d));
        fromViewSet.setDuration(300L);
        fromViewSet.start();
    }

    /**
     * Same style codes as applyStyle; selected true picks the selected colour, false the unselected one.
     */
    public final int getPageTurnColor(int styleCode, boolean selected) {
        Context context;
        int colorRes;
        // In both branches, codes 2 to 5 map to yellow, green, blue and black, and any other code,
        // including 0 and 1, maps to white.
        if (!selected) {
            if (styleCode == 2) {
                context = this.context;
                colorRes = R.color.tv_yellow_select_page_turn_color;
            } else if (styleCode == 3) {
                context = this.context;
                colorRes = R.color.tv_green_select_page_turn_color;
            } else if (styleCode == 4) {
                context = this.context;
                colorRes = R.color.tv_blue_select_page_turn_color;
            } else if (styleCode == 5) {
                context = this.context;
                colorRes = R.color.tv_black_select_page_turn_color;
            } else {
                context = this.context;
                colorRes = R.color.tv_white_select_page_turn_color;
            }
        } else if (styleCode == 2) {
            context = this.context;
            colorRes = R.color.tv_yellow_selected_page_turn_color;
        } else if (styleCode == 3) {
            context = this.context;
            colorRes = R.color.tv_green_selected_page_turn_color;
        } else if (styleCode == 4) {
            context = this.context;
            colorRes = R.color.tv_blue_selected_page_turn_color;
        } else if (styleCode == 5) {
            context = this.context;
            colorRes = R.color.tv_black_selected_page_turn_color;
        } else {
            context = this.context;
            colorRes = R.color.tv_white_selected_page_turn_color;
        }
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * Same style codes as getPageTurnColor; selected true picks the selected background.
     */
    public final int getRoundTextBackgroundColor(int styleCode, boolean selected) {
        Context context;
        int colorRes;
        // Uses the same code-to-colour mapping as getPageTurnColor, applied to the round-text
        // background colours.
        if (!selected) {
            if (styleCode == 2) {
                context = this.context;
                colorRes = R.color.yellow_round_text_unselected_bg_color;
            } else if (styleCode == 3) {
                context = this.context;
                colorRes = R.color.green_round_text_unselected_bg_color;
            } else if (styleCode == 4) {
                context = this.context;
                colorRes = R.color.blue_round_text_unselected_bg_color;
            } else if (styleCode == 5) {
                context = this.context;
                colorRes = R.color.black_round_text_unselected_bg_color;
            } else {
                context = this.context;
                colorRes = R.color.white_round_text_unselected_bg_color;
            }
        } else if (styleCode == 2) {
            context = this.context;
            colorRes = R.color.yellow_round_text_selected_bg_color;
        } else if (styleCode == 3) {
            context = this.context;
            colorRes = R.color.green_round_text_selected_bg_color;
        } else if (styleCode == 4) {
            context = this.context;
            colorRes = R.color.blue_round_text_selected_bg_color;
        } else if (styleCode == 5) {
            context = this.context;
            colorRes = R.color.black_round_text_selected_bg_color;
        } else {
            context = this.context;
            colorRes = R.color.white_round_text_selected_bg_color;
        }
        return ContextCompat.getColor(context, colorRes);
    }

    public abstract int getLayoutResId();

    /**
     * The first call inflates the layout through rootLazy; every later call returns that same
     * view.
     */
    public final View getRoot() {
        Object valueD = rootLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(valueD, "<get-root>(...)");
        return (View) valueD;
    }

    /**
     * The anchor fades and slides left by one screen width while the content slides in from the
     * right. At the end of its 400 ms, the anchor is reset to full alpha underneath the popup. The
     * -height y offset puts the drop-down's top at the anchor's top instead of its bottom.
     */
    public final void showWithAnimation() {
        View contentView = getContentView();
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        animateTransition(contentView, anchorView, false);
        showAsDropDown(anchorView, 0, -anchorView.getHeight());
    }
}
