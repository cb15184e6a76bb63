/*
 * Builds a vertical stack in code: a cover view fixed at 80 by 114 dp, then a title of up to two
 * lines, then a one-line info text, each with its font, color, size and margins set directly.
 * createView creates each child, configures it, passes it to ViewHelper.a and adds it to the root
 * only if it has no parent yet. Two attribute checks against AttrRegistry must pass, or the method
 * reports the attribute and throws before the tree is finished. The root joins parent only when
 * parent is non-null and attachToParent is true.
 */
package app.talvetix.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.TypefaceCompat;

import java.util.Objects;

import app.layout.inflater.ViewFactory;
import app.style.widget.attr.FrescoImageTagStyleApplier;
import app.style.widget.attr.SceneStyleApplier;
import attr.AttrRegistry;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.widget.HyphTextView;

import ebooks.reader.mytopia.R;

@SuppressWarnings("unused")
public class BookCoverItemFactory implements ViewFactory {

    @Override
    public View createView(Context context, ViewGroup parent, boolean attachToParent) throws Exception {
        Resources resources = context.getResources();

        LinearLayout viewRoot = new LinearLayout(context);
        viewRoot.setOrientation(LinearLayout.VERTICAL);
        // The width is 80 dp converted to pixels by display density, e.g. 80 × 2.0 = 160 px at
        // density 2.0, and -2 is the value of WRAP_CONTENT. These params are applied to the root
        // only at the end, after all children exist.
        ViewGroup.MarginLayoutParams viewRootLayoutParams = ViewHelper.b(parent, ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, resources.getDisplayMetrics())), -2);

        {
            BookCoverView bookCover = new BookCoverView(context);
            {
                bookCover.setId(R.id.book_cover);
                // The cover is fixed at 80 × 114 dp. The same pixel width and height are read back
                // from these params for setImageViewTag below, so changing the size here changes
                // both.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, resources.getDisplayMetrics()),
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 114, resources.getDisplayMetrics())
                );
                // the attribute has no matching handler
                if (!Objects.equals(AttrRegistry.handlerNameFor("app:frescoImageViewTag"), "frescoImageViewTag")) {
                    // Reached when the registry does not resolve app:frescoImageViewTag to the
                    // name frescoImageViewTag. After reporting with the applier's class name,
                    // throw null raises a NullPointerException, so createView ends without
                    // returning a view.
                    Context viewContext = bookCover.getContext();
                    String simpleName = FrescoImageTagStyleApplier.class.getSimpleName();
                    AttrRegistry.reportUnsupported(viewContext, simpleName, "app:frescoImageViewTag");
                    throw null;
                }
                if (25 > 0) {
                    // Passes the tag together with the cover's pixel size from the params above,
                    // e.g. 160 × 228 px at density 2.0.
                    bookCover.setImageViewTag("item_book_horizon_compact", layoutParams.width, layoutParams.height);
                }
                ViewHelper.a(bookCover);
                // ViewGroup.addView throws IllegalStateException for a child that already has a
                // parent, so the add happens only for a detached view.
                if (bookCover.getParent() == null) {
                    viewRoot.addView(bookCover, layoutParams);
                }
            }
        }

        {
            HyphTextView bookName = new HyphTextView(context);
            {
                bookName.setId(R.id.tv_book_name);
                // getDimension already returns scaled pixels, so the unit is COMPLEX_UNIT_PX to
                // avoid scaling the size a second time.
                bookName.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_12));
                bookName.setIncludeFontPadding(false);

                // Minimum height is 16 dp. The isInstance test runs at run time; the TextView
                // branch uses the text view's own minimum and the other branch uses the generic
                // View minimum.
                if (TextView.class.isInstance(bookName)) {
                    bookName.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
                } else {
                    bookName.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
                }
                // Loads the medium font from a font resource through TypefaceCompat, with style 0,
                // which is the normal style.
                bookName.setTypeface(TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_medium, "", 0));
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bookName.setTextColor(resources.getColorStateList(R.color.texticon_T1));
                bookName.setMaxLines(2);
                bookName.setEllipsize(TextUtils.TruncateAt.END);
                bookName.setGravity(Gravity.CENTER_VERTICAL);
                // LinearLayout.LayoutParams extends MarginLayoutParams, so this check passes and
                // the title gets an 8 dp gap below the cover.
                if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()));

                // the attribute has no matching handler
                if (!Objects.equals(AttrRegistry.handlerNameFor("app:scene"), "scene")) {
                    // Same guard as for the cover, for app:scene: if the registry does not map it
                    // to scene, the attribute is reported and a NullPointerException ends
                    // createView.
                    Context viewContext = bookName.getContext();
                    String simpleName = SceneStyleApplier.class.getSimpleName();
                    AttrRegistry.reportUnsupported(viewContext, simpleName, "app:scene");
                    throw null;
                }
                if (8 > 0) {
                    bookName.setScene("talveTix");
                }
                // Extra line spacing of -0.8 sp is scaled by density and font scale, e.g. -1.6 px
                // at density 2.0 with font scale 1.0, drawing the two title lines together. The
                // multiplier 1.0 leaves the base spacing as it is.
                bookName.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ((float) -0.8), resources.getDisplayMetrics()), (float) 1.0);
                ViewHelper.a(bookName);
                if (bookName.getParent() == null) {
                    viewRoot.addView(bookName, layoutParams);
                }
            }
        }

        {
            // The info text takes the title's size, minimum height and negative line spacing, but
            // uses the regular font, the T2 color, a single line and a 4 dp top margin. No
            // attribute check guards it.
            TypefaceTextView bookInfo = new TypefaceTextView(context);
            {
                bookInfo.setId(R.id.tv_book_info);
                bookInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.sp_12));
                bookInfo.setIncludeFontPadding(false);
                if (TextView.class.isInstance(bookInfo)) {
                    bookInfo.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
                } else {
                    bookInfo.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, resources.getDisplayMetrics()));
                }
                bookInfo.setTypeface(TypefaceCompat.createFromResourcesFontFile(context, context.getResources(), R.font.mytopia_font_regular, "", 0));
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bookInfo.setMaxLines(1);
                bookInfo.setTextColor(resources.getColorStateList(R.color.texticon_T2));
                bookInfo.setEllipsize(TextUtils.TruncateAt.END);
                bookInfo.setGravity(Gravity.CENTER_VERTICAL);
                if (ViewGroup.MarginLayoutParams.class.isInstance(layoutParams)) ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, resources.getDisplayMetrics());
                bookInfo.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ((float) -0.8), resources.getDisplayMetrics()), (float) 1.0);
                ViewHelper.a(bookInfo);
                if (bookInfo.getParent() == null) {
                    viewRoot.addView(bookInfo, layoutParams);
                }
            }
        }

        // The root is configured only after all three children are inside it, and then gets the
        // params computed at the start.
        ViewHelper.a(viewRoot);
        viewRoot.setLayoutParams(viewRootLayoutParams);
        // With a null parent or attachToParent false, the caller gets a detached view and has to
        // add it itself.
        if (parent != null && attachToParent) {
            parent.addView(viewRoot);
        }
        return viewRoot;
    }
}
