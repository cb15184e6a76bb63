/*
 * Turns a cover's dominant color into the colors and drawables for one banner tab of the book
 * detail view. Three shades are derived from the one base color and used for a header gradient, a
 * content fill, a transparent-to-color gradient and an arrow fill. These are always stored on the
 * tab's holder. They are pushed to the view's listener only when that tab is the one currently
 * shown.
 */
package app.bookdetail.banner;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;

import app.book.detail.contract.BackgroundUpdater;
import app.image.BitmapUtils;

import com.fenrivel.novel.pages.detail.widget.BookDetailSlideBannerView;

import ebooks.reader.mytopia.R;

import java.util.Objects;

public final class BannerGradientUpdater implements Runnable {
    public final BookDetailSlideBannerView view;
    public final int color;
    public final int position;
    public final BookDetailSlideBannerView.TabHolder holder;

    public BannerGradientUpdater(BookDetailSlideBannerView view, int color, int position, BookDetailSlideBannerView.TabHolder holder) {
        this.view = view;
        this.color = color;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void run() {
        BookDetailSlideBannerView bannerView = this.view;
        int baseColor = this.color;
        int targetPosition = this.position;
        BookDetailSlideBannerView.TabHolder tabHolder = this.holder;
        int initialIndex = BookDetailSlideBannerView.initialIndex;

        Objects.requireNonNull(bannerView);
        // Each shade comes from the same base color with a different parameter triple, and the
        // last value is always 1.0F; titleColor is reused as the header gradient's end color.
        int titleColor = BitmapUtils.adjustHsvAlpha(baseColor, 0.24F, 0.44F, 1.0F);
        int headerStartColor = BitmapUtils.adjustHsvAlpha(baseColor, 0.12F, 0.64F, 1.0F);
        int backgroundColor = BitmapUtils.adjustHsvAlpha(baseColor, 0.02F, 1.0F, 1.0F);
        GradientDrawable headerDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, new int[]{headerStartColor, titleColor});
        ColorDrawable contentDrawable = new ColorDrawable(backgroundColor);
        // The left-to-right gradient starts at the app's transparent color resource and ends at
        // backgroundColor, so it fades into the same shade used by the two flat drawables.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{bannerView.context.getResources().getColor(R.color.transparent), backgroundColor});
        ColorDrawable arrowDrawable = new ColorDrawable(backgroundColor);
        // The holder is updated for every tab, not only the current one, so each tab keeps its own
        // computed backgrounds.
        tabHolder.headerBackground = headerDrawable;
        tabHolder.contentBackground = contentDrawable;
        tabHolder.gradientBackground = gradientDrawable;
        tabHolder.arrowBackground = arrowDrawable;
        tabHolder.titleTextColor = titleColor;
        tabHolder.backgroundColor = backgroundColor;
        // Tabs other than the current position stop here. A null listener also means nothing is
        // applied.
        if(targetPosition == bannerView.currentPosition) {
            BackgroundUpdater listener = bannerView.slidingBookListener;
            if(listener != null) {
                listener.applyButtonBackground(targetPosition, headerDrawable, contentDrawable, gradientDrawable, arrowDrawable, titleColor, backgroundColor);
            }
        }
    }
}
