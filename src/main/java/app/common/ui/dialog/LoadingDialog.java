package app.common.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.baselib.R;

public final class LoadingDialog extends QueueDialog {
    public LoadingDialog(Context context, int themeResId, int style) {
        // If bit 2 of style is set, the circle loading theme replaces themeResId. So style 2 or 3
        // uses that theme, while 1 uses themeResId.
        super(context, (style & 2) != 0 ? R.style.SimpleLoadingDialog_CircleDialog : themeResId);
    }


    /** The circle loading dialog with its default theme. */
    public LoadingDialog(Context context) {
        this(context, 0, 2);
    }

    /** The text shown with the spinner, as the dialog's title. */
    public CharSequence message;

    public void setMessage(CharSequence message) {
        this.message = message;
        setTitle(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.widget_simple_circle_loading_dialog);
    }
}
