/*
 * Turns the share dialog into a full-screen panel that previews the content's bitmap. bindViews
 * takes the bitmap from the share model and, only when one exists, stretches the window and root
 * view and inflates the long-image stub; addRows then shows a compressed copy of that bitmap.
 */
package share.panel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.share_ui.R;

import share.api.model.ShareContent2;
import app.share.util.ShareUtils;

public class LongImageSharePanel extends ShareActionDialog {
    public ImageView imageView;
    public ShareContent2 shareModel2;
    public Bitmap bitmap;

    public LongImageSharePanel(Activity context) {
        super(context);
    }

    @Override
    public void addRows() {
        super.addRows();
        if (bitmap != null) {
            imageView.setImageBitmap(ShareUtils.compressBitmap(bitmap));
        }

    }

    @Override
    public void bindViews() {
        super.bindViews();
        shareModel2 = shareModel.shareContent;
        bitmap = shareModel2.bitmap;
        // Without a bitmap the dialog keeps its normal size and imageView stays null, which
        // addRows tolerates because it checks bitmap first.
        if (bitmap == null) {
            return;
        }

        if (window != null) {
            window.setLayout(-1, -1);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        params.height = -1;
        rootView.setLayoutParams(params);
        ViewStub viewStub = (ViewStub) findViewById(R.id.long_image_layout);
        imageView = (ImageView) viewStub.inflate().findViewById(R.id.long_image_view);
    }

}
