/*
 * Dislike popup with a single button and no reason choice. Tapping the button dismisses the dialog
 * and reports a null reason through onDislikeCallback. The layout depends on showBelow, and
 * onBindView checks whether the button text fits within the given maxWidth.
 */
package app.book.dislike;

import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import app.image.ClickObservable;
import app.image.LogUtils2;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.BookDislikeReason;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DislikeWithoutReasonDialog extends BaseDislikeDialog {
    @Override
    public int getLayoutId() {
        // showBelow true picks the under-book layout; false picks the below-book layout.
        return this.showBelow ? R.layout.layout_dislike_without_reason_under_book_dialog : R.layout.layout_dislike_without_reason_below_book_dialog;
    }

    @Override
    public void initContentLayout() {
        super.initContentLayout();
        View[] views = {findViewById(R.id.dislike_content_tv)};
        Observable<View> observableCreate = Observable.create(new ClickObservable.ClickSource(0, -1.0f, -1, Arrays.copyOf(views, views.length)));
        // throttleFirst keeps the first tap in any 500 ms window and drops the rest, so a double
        // tap cannot dismiss twice or fire the callback twice.
        observableCreate.throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
            @Override
            public final void accept(Object t) {
                DislikeWithoutReasonDialog.this.dismiss();
                // A null argument signals a dislike with no selected reason; dismissal happens
                // before the callback runs.
                DislikeWithoutReasonDialog.this.onDislikeCallback.invoke(null);
            }
        });
    }

    @Override
    public boolean onBindView(View view, int maxWidth) {
        TextView textView = (TextView) findViewById(R.id.dislike_content_tv);
        String string = getContext().getString(R.string.dislike_main_btn);
        textView.setText(string);
        TextPaint paint = textView.getPaint();
        // Measures the text as one unbroken line with the TextView's own paint. For example, a
        // width of 320.5 with maxWidth 300 returns true, and a width of 280 returns false.
        float desiredWidth = StaticLayout.getDesiredWidth(textView.getText().toString(), 0, textView.getText().length(), paint);
        LogUtils2.infoLogAlt("TextViewWidthHelper", AppUtils.concatFloat("getTextViewWidth: ", desiredWidth));
        if (desiredWidth > maxWidth) {
            return true;
        }
        return false;
    }

    // Bit 8 of the defaults mask leaves showBelow at its default of true.
    public DislikeWithoutReasonDialog(View targetView, Function1<? super BookDislikeReason, Unit> onDislikeCallBack, DialogShowListener onDialogShowListener, boolean showBelow, int mask) {
        // With mask 8 and showBelow false the dialog still gets true; with mask 0 the passed value
        // is used.
        this(targetView, onDislikeCallBack, onDialogShowListener, (mask & 8) != 0 ? true : showBelow);
    }

    public DislikeWithoutReasonDialog(View targetView, Function1<? super BookDislikeReason, Unit> onDislikeCallBack, DialogShowListener onDialogShowListener, boolean showBelow) {
        super(targetView, showBelow, onDislikeCallBack, onDialogShowListener);
    }
}
