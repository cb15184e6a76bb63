/*
 * Ad card view that inflates middle_ad_reader into itself in every constructor and keeps
 * references to its child views. Its setters forward text, click listeners, an image URL and a
 * logo bitmap to those views. While initializing, it saves each text view's original color list,
 * or a view's original background, in that view's tag. The remote image is loaded through a Fresco
 * controller with animation auto-play turned on.
 */
package com.fenrivel.novel.feature.bookreader.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;

import com.facebook.drawee.view.SimpleDraweeView;

import ebooks.reader.mytopia.R;

public class AdReaderLayout extends FrameLayout {

    /**
     * Child views stay null until initViews runs. Every constructor calls it, so the setters can
     * use them once construction ends, provided each id exists in the layout.
     */
    public TextView actionButton;
    public TextView titleView;
    public TextView descView;
    public TextView adFromView;
    public SimpleDraweeView imageView;
    public ImageView logoView;
    public LinearLayout imageBottomLayout;
    public View contentView;
    public FrameLayout mediaFrame;



    public AdReaderLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public AdReaderLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AdReaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this view as the root attaches the layout's children here, so the
     * findViewById calls that follow search those children.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.middle_ad_reader, this);
        titleView = findViewById(R.id.title);
        descView = findViewById(R.id.desc);
        actionButton = findViewById(R.id.button);
        adFromView = findViewById(R.id.ad_from);
        imageView = findViewById(R.id.image_view);
        ImageView playView = findViewById(R.id.play);

        mediaFrame = findViewById(R.id.frame_layout);
        imageBottomLayout = findViewById(R.id.image_bottom_layout);
        contentView = findViewById(R.id.content_layout);
        logoView = findViewById(R.id.ad_logo);

        // The three text views store their ColorStateList in the tag. imageBottomLayout, a
        // LinearLayout, takes the else branch and stores its background Drawable, which may be
        // null.
        for (View view : new View[]
                {titleView, descView, adFromView, imageBottomLayout}) {
            if (view instanceof TextView) {
                // getTextColors返回的是ColorStateList, 这里只需要指定ColorStateList引用即可
                view.setTag(((TextView) view).getTextColors());
            } else {
                view.setTag(view.getBackground());
            }
        }
    }

    public TextView getActionButton() {
        return actionButton;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setActionText(String text) {
        // Removes all four compound drawables so that the button shows only the new text.
        actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        actionButton.setText(text);
    }

    public void setAdFrom(String adFrom) {
        adFromView.setText(adFrom);
    }

    public void setAdFromOnCLickListener(OnClickListener listener) {
        adFromView.setOnClickListener(listener);
    }

    public void setAdFromVisibility(int visibility) {
        adFromView.setVisibility(visibility);
    }

    public void setButtonClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setDescOnClickListener(OnClickListener listener) {
        descView.setOnClickListener(listener);
    }

    public void setImageOnClickListener(OnClickListener listener) {
        imageView.setOnClickListener(listener);
    }

    /**
     * Each call builds and attaches a new controller, replacing the previous one. Animated images
     * start playing as soon as they load.
     */
    public void setImageUrl(String url) {
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(Uri.parse(url));
        builder.setAutoPlayAnimations(true);
        final AbstractDraweeController controller = builder.build();
        imageView.setController(controller);
    }

    public void setLogoBitmap(Bitmap logoBitmap) {
        // A null or recycled bitmap is ignored, and the logo keeps its current image and
        // visibility. Only a usable bitmap makes the logo visible.
        if (logoBitmap == null || logoBitmap.isRecycled()) {
            return;
        }
        logoView.setImageBitmap(logoBitmap);
        logoView.setVisibility(View.VISIBLE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }
}
