/*
 * Holds the normal top-banner layout's four views as final fields, set once by the constructor
 * after the implementation has mapped the views.
 */
package e.books.reading.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginTopViewNormalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView loginBgTop;
    @NonNull
    public final android.widget.TextView loginDesc;
    @NonNull
    public final android.widget.TextView loginGetStart;
    @NonNull
    public final android.widget.Space spaceLogin;

    /**
     * Stores each view exactly as given, so callers must keep this parameter order. The superclass
     * keeps the binding component, root and observable-field count.
     */
    public FragmentLoginTopViewNormalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView loginBgTop
        , android.widget.TextView loginDesc
        , android.widget.TextView loginGetStart
        , android.widget.Space spaceLogin
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBgTop = loginBgTop;
        this.loginDesc = loginDesc;
        this.loginGetStart = loginGetStart;
        this.spaceLogin = spaceLogin;
    }

}
