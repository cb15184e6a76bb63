/*
 * Base binding for the area code picker dialog. The constructor stores the picker, close button,
 * confirm button and root LinearLayout. It also stores the picker and the root a second time under
 * dialog-prefixed names, so code using either name gets the same view objects. The static inflate
 * method builds the binding from the layout without a parent.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fenrivel.novel.pages.mine.phone.widget.CommonButton;
import com.fenrivel.novel.pages.mine.phone.widget.pickerview.AreaCodePickerView;

public abstract class LayoutAreaCodePickerDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final AreaCodePickerView areaCodePicker;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final CommonButton confirmButton;
    @NonNull
    public final LinearLayout rootLayout;
    /** areaCodePicker and rootLayout under the names the area code dialog reads (the picker's id). */
    @NonNull
    public final AreaCodePickerView dialogAreaCodePicker;
    @NonNull
    public final LinearLayout dialogContainer;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayoutAreaCodePickerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fenrivel.novel.pages.mine.phone.widget.pickerview.AreaCodePickerView areaCodePicker
        , android.widget.ImageView closeButton
        , com.fenrivel.novel.pages.mine.phone.widget.CommonButton confirmButton
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaCodePicker = areaCodePicker;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.rootLayout = rootLayout;
        // This is the same reference as areaCodePicker, not a second view.
        this.dialogAreaCodePicker = areaCodePicker;
        this.dialogContainer = rootLayout;
    }

    @NonNull
    public static LayoutAreaCodePickerDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent and attachToParent set to false, the root comes back unattached and
        // its layout parameters are not applied. The caller must add it to a container itself,
        // such as a dialog's content view.
        return androidx.databinding.DataBindingUtil.inflate(inflater, ebooks.reader.mytopia.R.layout.layout_area_code_picker_dialog, null, false);
    }

}
