/*
 * Base binding for the settings screen. A subclass finds the views and passes them to the
 * constructor, which keeps the back button, the setting list and the title bar in public final
 * fields for callers.
 */
package e.books.reading.apps.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView settingBackButton;
    @NonNull
    public final RecyclerView settingList;
    @NonNull
    public final TextView titleBar;
    public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ScrollView layoutScroll
        , android.widget.ImageView settingBack
        , androidx.recyclerview.widget.RecyclerView settingList
        , android.widget.TextView titleBar
        , android.widget.LinearLayout titleLl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The layout's setting_back view is exposed under the name settingBackButton.
        this.settingBackButton = settingBack;
        this.settingList = settingList;
        this.titleBar = titleBar;
    }

}
