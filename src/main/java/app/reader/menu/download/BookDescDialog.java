/*
 * Bottom-sheet dialog that shows a book's description in a scrollable, height-bounded text area.
 * It has white rounded top corners and fading strips above and below the text. All views are set
 * up in the constructor, and the back button dismisses the dialog. Each call to show first sets
 * the window to full width, wrap-content height and bottom gravity.
 */
package app.reader.menu.download;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.image.ScreenUtils;
import app.player.callback.AppUtils;
import app.ui.screen.UiUtils;

import ebooks.reader.mytopia.bookreader.R;

import kotlin.jvm.internal.Intrinsics;

public final class BookDescDialog extends Dialog {
    public final String bookDesc;

    public BookDescDialog(Activity activity, String bookDesc) {
        super(activity, R.style.ReaderBookDetailDescDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bookDesc, "bookDesc");
        this.bookDesc = bookDesc;
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_book_detail_desc, null);
        setContentView(view);
        GradientDrawable drawable = new GradientDrawable();
        float radius = AppUtils.dpToPx(activity, 16.0F);
        // Radii come as x/y pairs clockwise from top-left, so only the two top corners get the 16
        // dp rounding.
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.WHITE);
        view.setBackground(drawable);
        View topShadow = findViewById(R.id.top_shadow);
        // -1 is opaque white and 0 is fully transparent. The top strip fades from white downward,
        // and the bottom strip fades into white.
        drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{-1, 0});
        topShadow.setBackground(drawable);

        View bottomShadow = findViewById(R.id.bottom_shadow);
        drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, -1});
        bottomShadow.setBackground(drawable);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View view) {
                BookDescDialog.this.dismiss();
          }
        });
        TextView contentTextView = (TextView) findViewById(R.id.tv_content);

        float screenHeight = ScreenUtils.getRealScreenHeight(contentTextView.getContext());
        // Height is clamped to 21%–51% of the real screen height. For example, a 2400 px screen
        // gives 504 to 1224 px, and longer text scrolls inside the view.
        contentTextView.setMinHeight((int) (screenHeight * 0.21F));
        contentTextView.setMaxHeight((int) (screenHeight * 0.51F));
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        contentTextView.setVerticalFadingEdgeEnabled(true);
        contentTextView.setScrollBarSize(0);
        contentTextView.setText(bookDesc);
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.gravity = Gravity.BOTTOM; // 80
            window.setAttributes(layoutParams);
            window.setWindowAnimations(ebooks.reader.mytopia.R.style.picker_view_slide_anim);

            window.setDimAmount(0.5f);
            // 255 << 24 is 0xFF000000, opaque black.
            UiUtils.setNavBarColor(getWindow(), 255 << 24, 255);
        }
        super.show();
    }
}
