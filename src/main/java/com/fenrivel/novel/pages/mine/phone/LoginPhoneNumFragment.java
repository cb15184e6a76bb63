/*
 * Drives the phone-number step of a login flow. It binds the input views, picks a starting
 * calling-code region from a cached country or the first loaded region, and keeps the next button
 * enabled only while the field has text. A click on that button locks the input, builds the number
 * from the selected region's area code and LoginStateHolder.lastLoginType, and asks the account
 * API whether that number is registered. CheckMobileRegisterCallback gets the reply through a weak
 * reference, unlocks the input, and either sends errors to handleError or sets the LoginView's
 * agreed flag, retry count, button label and title for the login or signup branch. State is shared
 * through LoginStateHolder's static fields and LoginEventTracker, which onCreate resets, and
 * initViews must run before any method that reads a view field.
 */
package com.fenrivel.novel.pages.mine.phone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.network.NetworkUtils;
import app.base.util.UIUtils;
import kotlin.collections.CollectionsKt;
import app.common.CommonUtils;
import app.image.LogUtils2;
import app.image.ScreenUtils;
import app.image.ToastUtils;
import app.login.phone.AreaCodeClickListener;
import app.login.phone.PhoneClearClickListener;
import app.login.phone.PhoneFocusListener;
import app.login.phone.PhoneTextWatcher;
import app.login.phone.account.LoginStateHolder;
import app.login.phone.account.RegionRepository;
import app.login.phone.listener.LoginView;
import app.login.phone.region.RegionInfo;
import app.login.phone.stats.LoginEventTracker;
import app.util2.StringBuilderUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.sdk.account.api.IBDAccountAPIV3;
import com.bytedance.sdk.account.api.call.AbsApiCall;
import com.bytedance.sdk.account.api.call.BaseApiResponse;
import com.bytedance.sdk.account.api.call.CheckMobileRegisterResponse;
import com.bytedance.sdk.account.impl.BDAccountAPIV3Impl;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.pages.mine.phone.widget.CommonButton;

import ebooks.reader.mytopia.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginPhoneNumFragment extends LoginCommonFragment {

    public static final int INIT_MARKER = 0;
    public static final int initialCode = INIT_MARKER;

    /**
     * Assigned in initViews. Like every view field below, reading it while it is still null throws
     * UninitializedPropertyAccessException through Intrinsics rather than a plain
     * NullPointerException.
     */
    public CommonButton phoneLoginNextButton;

    public ViewGroup shareContentContainer;

    /**
     * Phone input field. refreshInputState enables the next button only while this field is
     * non-empty, and setLoading disables it while a registration check runs.
     */
    public EditText loginPhoneInputText;

    /**
     * Recolored by showInputError: texticon_T8 while an error shows, color_0A000000 otherwise.
     */
    public View loginPhoneInputUnderline;

    public ViewGroup loginPhoneAreaCodeContainer;

    public TextView loginPhoneAreaCodeTv;

    /**
     * Wired to PhoneClearClickListener and disabled together with the input while loading.
     */
    public View loginPhoneInputClearBtn;

    /**
     * Inline error text set by showInputError, which also sets it to null when the error is
     * cleared.
     */
    public TextView loginPhoneInputErrorHint;

    public ViewGroup loginCommonContainer;

    public TextView loginTitleText;

    public TextView loginHintText;

    /**
     * Records whether the soft keyboard was up when onPause ran; onResume reopens the keyboard
     * only when this is true.
     */
    public boolean keyboardShown;

    /**
     * Cleared in onDestroyView and clearViewCache; LinkedHashMap keeps entries in insertion order.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Empties the phone field and throws if initViews has not yet bound it.
     */
    @Override
    public void clearInput() {
        EditText editText = this.loginPhoneInputText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
            throw null;
        }
        editText.setText(null);
    }

    @Override
    public CommonButton getSubmitButton() {
        CommonButton commonButton = this.phoneLoginNextButton;
        if (commonButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneLoginNextButton");
            throw null;
        }
        return commonButton;
    }

    /**
     * Returns null when the fragment has no Context, as happens while it is not attached to an
     * activity.
     */
    @Override
    public CharSequence getSubtitleText() {
        Context context = getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                return resources.getString(R.string.user_login_text);
            }
        }
        return null;
    }

    /**
     * Picks the title from the LoginView's agreed flag. Only Boolean.TRUE gives login_phone;
     * FALSE, null or a missing LoginView give user_login_title, and a missing Context gives null.
     * The registration callback sets the flag first and then reads this title again.
     */
    @Override
    public String getTitleText() {
        LoginView loginView = getLoginView();
        boolean isLogin = loginView != null ? Intrinsics.areEqual(loginView.getAgreed(), Boolean.TRUE) : false;
        String string = null;
        if (isLogin) {
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    string = resources.getString(R.string.login_phone);
                }
            }
        } else {
            Context context = getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    string = resources.getString(R.string.user_login_title);
                }
            }
        }
        return string;
    }

    @Override
    public TextView getSubtitleView() {
        TextView textView = this.loginHintText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginHintText");
            throw null;
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        TextView textView = this.loginTitleText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginTitleText");
            throw null;
        }
        return textView;
    }

    /**
     * Binds every view field, wires the click, focus, text, clear and area-code listeners, chooses
     * the starting region and sets the first button state. Each lookup is checked for non-null, so
     * an id missing from the layout fails here and names the view.
     */
    @Override
    public void initViews() {
        View findViewById = getContentView().findViewById(R.id.phone_login_next_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "mView.findViewById(R.id.phone_login_next_button)");
        this.phoneLoginNextButton = (CommonButton) findViewById;
        View findViewById2 = getContentView().findViewById(R.id.login_phone_share_content_container);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "mView.findViewById(R.id.…_share_content_container)");
        this.shareContentContainer = (ViewGroup) findViewById2;
        View findViewById3 = getContentView().findViewById(R.id.login_phone_input_text);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "mView.findViewById(R.id.login_phone_input_text)");
        this.loginPhoneInputText = (EditText) findViewById3;
        View findViewById4 = getContentView().findViewById(R.id.login_phone_input_underline);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "mView.findViewById(R.id.…in_phone_input_underline)");
        this.loginPhoneInputUnderline = findViewById4;
        View findViewById5 = getContentView().findViewById(R.id.login_phone_area_code_container);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "mView.findViewById(R.id.…hone_area_code_container)");
        this.loginPhoneAreaCodeContainer = (ViewGroup) findViewById5;
        View findViewById6 = getContentView().findViewById(R.id.login_phone_area_code_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "mView.findViewById(R.id.login_phone_area_code_tv)");
        this.loginPhoneAreaCodeTv = (TextView) findViewById6;
        View findViewById7 = getContentView().findViewById(R.id.login_phone_input_clear_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "mView.findViewById(R.id.…in_phone_input_clear_btn)");
        this.loginPhoneInputClearBtn = findViewById7;
        View findViewById8 = getContentView().findViewById(R.id.login_phone_input_error_hint);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "mView.findViewById(R.id.…n_phone_input_error_hint)");
        this.loginPhoneInputErrorHint = (TextView) findViewById8;
        View findViewById9 = getContentView().findViewById(R.id.login_common_container);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "mView.findViewById(R.id.login_common_container)");
        this.loginCommonContainer = (ViewGroup) findViewById9;
        View findViewById10 = getContentView().findViewById(R.id.login_common_title);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "mView.findViewById(R.id.login_common_title)");
        this.loginTitleText = (TextView) findViewById10;
        View findViewById11 = getContentView().findViewById(R.id.login_common_sub_title);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "mView.findViewById(R.id.login_common_sub_title)");
        this.loginHintText = (TextView) findViewById11;
        CommonButton commonButton = this.phoneLoginNextButton;
        if (commonButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneLoginNextButton");
            throw null;
        }
        // The request runs asynchronously. setLoading(true) first locks the field and clear button
        // so the number cannot change during the check, and the callback turns loading off again.
        commonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ClickAgent.onClick(v);
                LoginPhoneNumFragment fragment = LoginPhoneNumFragment.this;
                fragment.setLoading(true);
                // Starts timing the check step in LoginEventTracker, whose timing map onCreate
                // clears.
                LoginEventTracker.INSTANCE.markStepStart("check_mobile_register");
                IBDAccountAPIV3 accountApi = BDAccountAPIV3Impl.instance();
                RegionInfo regionInfo = LoginStateHolder.selectedRegion;
                String fallback = null;
                String mobile;
                // With no selected region or no area code, LoginStateHolder.lastLoginType is sent
                // unchanged. Otherwise it gets a plus sign and the area code in front, so area
                // code 44 and 2071234567 give +442071234567.
                if ((regionInfo != null ? regionInfo.phoneAreaCode : null) == null) {
                    mobile = LoginStateHolder.lastLoginType;
                } else {
                    // "+" followed by the area code and the entered number
                    StringBuilder builder = StringBuilderUtils.newWith('+');
                    RegionInfo currentRegion = LoginStateHolder.selectedRegion;
                    mobile = builder.append(currentRegion != null ? currentRegion.phoneAreaCode : fallback)
                            .append(LoginStateHolder.lastLoginType).toString();
                }
                // The callback holds the fragment only weakly, so a pending request does not keep
                // a closed fragment alive.
                accountApi.checkMobileRegister(mobile, new LoginPhoneNumFragment.CheckMobileRegisterCallback(fragment));
            }
        });
        // Lifts the button above the navigation bar. The bottom margin is UIUtils.dp2px(context,
        // 48) plus the navigation bar height, cut to an int: 144 from dp2px and a 126-pixel bar
        // give 270. The margin changes only when a Context exists and the button's params are
        // MarginLayoutParams.
        Context context = getContext();
        if (context != null) {
            CommonButton commonButton2 = this.phoneLoginNextButton;
            if (commonButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phoneLoginNextButton");
                throw null;
            }
            ViewGroup.LayoutParams layoutParams = commonButton2.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                marginLayoutParams = null;
            }
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = (int) (UIUtils.dp2px(context, 48.0f) + ScreenUtils.getNavigationBarHeight(context));
            }
        }
        TextView textView = this.loginPhoneAreaCodeTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneAreaCodeTv");
            throw null;
        }
        // Region choice: the country stored under phone_login_cached_region (default US) wins if
        // some loaded region has exactly that country code. Otherwise the first region's country
        // is used, and with an empty list regionCode stays US.
        List<RegionInfo> regions = RegionRepository.INSTANCE.loadRegions();
        SharedPreferences preferences = CommonUtils.getSharedPreferences(getContext(), "sp_phone_login_cache_id");
        String regionCode = "US";
        String cachedRegion = preferences.getString("phone_login_cached_region", "US");
        // Use the cached region if it is known, otherwise the first available one
        selectRegion:
        {
            if (cachedRegion != null) {
                ArrayList<String> countries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(regions, 10));
                Iterator<RegionInfo> iterator = regions.iterator();
                while (iterator.hasNext()) {
                    countries.add(iterator.next().locale.getCountry());
                }
                // contains compares exactly here, while the index search below ignores case.
                if (countries.contains(cachedRegion)) {
                    regionCode = cachedRegion;
                    break selectRegion;
                }
            }
            // Reached when nothing is cached or the cached country is not among the regions.
            // getOrNull returns null for an empty list, which leaves US in place.
            ArrayList<String> countries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(regions, 10));
            Iterator<RegionInfo> iterator = regions.iterator();
            while (iterator.hasNext()) {
                countries.add(iterator.next().locale.getCountry());
            }
            cachedRegion = CollectionsKt.getOrNull(countries, 0);
            if (cachedRegion != null) {
                regionCode = cachedRegion;
            }
        }
        // Finds the region whose country equals regionCode, ignoring case. The loop has no break,
        // so the last match wins, and with no match the index stays 0. For example, countries [GB,
        // US, CA] with regionCode US give index 1.
        ArrayList<Locale> locales = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(regions, 10));
        Iterator<RegionInfo> iterator = regions.iterator();
        while (iterator.hasNext()) {
            locales.add(iterator.next().locale);
        }
        int selectedIndex = 0;
        int index = 0;
        for (Object item : locales) {
            int nextIndex = index + 1;
            // index turns negative only if the count passes Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (StringsKt.equals(((Locale) item).getCountry(), regionCode, true)) {
                selectedIndex = index;
            }
            index = nextIndex;
        }
        // Publishes the choice in shared state that the next-button click reads. An empty region
        // list makes regions.get(0) throw IndexOutOfBoundsException here.
        LoginStateHolder.selectedRegion = regions.get(selectedIndex);
        // Shows the area code with a plus sign, so 44 is displayed as +44.
        textView.setText(StringBuilderUtils.newWith('+').append(regions.get(selectedIndex).phoneAreaCode).toString());
        ViewGroup viewGroup = this.loginPhoneAreaCodeContainer;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneAreaCodeContainer");
            throw null;
        }
        viewGroup.setOnClickListener(new AreaCodeClickListener(this));
        EditText editText = this.loginPhoneInputText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
            throw null;
        }
        // Puts a single space in front of the hint that the layout already set.
        StringBuilder hintBuilder = StringBuilderUtils.newWith(' ');
        EditText editText1 = this.loginPhoneInputText;
        if (editText1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
            throw null;
        }
        editText.setHint(hintBuilder.append((Object) editText1.getHint()).toString());
        EditText editText2 = this.loginPhoneInputText;
        if (editText2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
            throw null;
        }
        editText2.setOnFocusChangeListener(new PhoneFocusListener(this));
        EditText editText3 = this.loginPhoneInputText;
        if (editText3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
            throw null;
        }
        editText3.addTextChangedListener(new PhoneTextWatcher(this));
        View view2 = this.loginPhoneInputClearBtn;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputClearBtn");
            throw null;
        }
        view2.setOnClickListener(new PhoneClearClickListener(this));
        // Starts disabled because the field starts empty; refreshInputState enables it once text
        // is present.
        setNextButtonEnabled(false);
        LoginView loginView = getLoginView();
        // The label follows the agreed flag: reader_login only when the flag is TRUE, login_create
        // otherwise.
        updateButtonText(loginView != null ? Intrinsics.areEqual(loginView.getAgreed(), Boolean.TRUE) : false);
    }

    @Override
    public void onInputStateChanged(boolean hasInput) {
        super.onInputStateChanged(hasInput);
        refreshInputState();
    }

    @Override
    public void onLoginError(Integer errorCode) {
        if (errorCode != null) {
            handleError(errorCode);
        }
    }

    public final void updateButtonText(boolean agreed) {
        if (agreed) {
            CommonButton commonButton = this.phoneLoginNextButton;
            if (commonButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phoneLoginNextButton");
                throw null;
            }
            String label = getString(R.string.reader_login);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.reader_login)");
            commonButton.setButtonText(label);
        } else {
            CommonButton commonButton2 = this.phoneLoginNextButton;
            if (commonButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phoneLoginNextButton");
                throw null;
            }
            String label = getString(R.string.login_create);
            Intrinsics.checkNotNullExpressionValue(label, "getString(R.string.login_create)");
            commonButton2.setButtonText(label);
        }
    }

    /**
     * Re-enables the button and input before reporting, so the user can try again. Offline always
     * gives the network toast. When online, -1005, -1006 and unlisted codes also give that toast,
     * 7 shows user_phone_error_frequent_text inline, and 1002 or 1003 show user_phone_error_text
     * inline. For example, code 1003 while online tints the field and underline texticon_T8.
     */
    public final void handleError(int errorCode) {
        setNextButtonEnabled(true);
        setLoading(false);
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.showToast(getResources().getString(R.string.common_errors_network));
            return;
        }
        if (errorCode != -1006 && errorCode != -1005) {
            if (errorCode != 7) {
                if (errorCode != 1002 && errorCode != 1003) {
                    ToastUtils.showToast(getResources().getString(R.string.common_errors_network));
                } else {
                    showInputError(getResources().getString(R.string.user_phone_error_text));
                }
            } else {
                showInputError(getResources().getString(R.string.user_phone_error_frequent_text));
            }
        } else {
            ToastUtils.showToast(getResources().getString(R.string.common_errors_network));
        }
    }

    /**
     * Passes CommonButton state 1 when enabled and 3 when disabled; no other state value is used
     * in this class.
     */
    public final void setNextButtonEnabled(boolean enabled) {
        CommonButton commonButton = this.phoneLoginNextButton;
        if (commonButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneLoginNextButton");
            throw null;
        }
        commonButton.setButtonState(enabled ? 1 : 3);
    }

    /**
     * Switches the button's loading indicator and locks or unlocks the phone field and clear
     * button together. It is set true before the registration request, and false by the callback
     * once it reaches the fragment and by handleError.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            CommonButton commonButton = this.phoneLoginNextButton;
            if (commonButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phoneLoginNextButton");
                throw null;
            }
            commonButton.updateLoadingState(true);
            EditText editText = this.loginPhoneInputText;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                throw null;
            }
            editText.setEnabled(false);
            View view = this.loginPhoneInputClearBtn;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputClearBtn");
                throw null;
            }
            view.setEnabled(false);
        } else {
            CommonButton commonButton2 = this.phoneLoginNextButton;
            if (commonButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("phoneLoginNextButton");
                throw null;
            }
            commonButton2.updateLoadingState(false);
            EditText editText2 = this.loginPhoneInputText;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                throw null;
            }
            editText2.setEnabled(true);
            View view2 = this.loginPhoneInputClearBtn;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputClearBtn");
                throw null;
            }
            view2.setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LoginEventTracker loginEventTracker = LoginEventTracker.INSTANCE;
        LoginEventTracker.stepStartTimeMap.clear();
        LoginEventTracker.retryClickTimes = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.keyboardShown = CommonUtils.isKeyboardShown(getActivity());
        if (this.keyboardShown) {
            EditText editText = this.loginPhoneInputText;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                throw null;
            }
            ((InputMethodManager) BaseApplication.getAppContext().getSystemService("input_method"))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.keyboardShown) {
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    EditText editText = LoginPhoneNumFragment.this.loginPhoneInputText;
                    if (editText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                        throw null;
                    }
                    CommonUtils.restoreSoftInput(editText);
                }
            }, 200L);
        }
    }

    /**
     * A non-null message is shown and tints the field text and underline texticon_T8. Null clears
     * the error text and restores texticon_T1 and color_0A000000. The hint TextView always
     * receives the message, so null empties it.
     */
    public final void showInputError(String message) {
        TextView textView = this.loginPhoneInputErrorHint;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputErrorHint");
            throw null;
        }
        textView.setText(message);
        if (message != null) {
            EditText editText = this.loginPhoneInputText;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                throw null;
            }
            editText.setTextColor(getResources().getColor(R.color.texticon_T8));
            View view = this.loginPhoneInputUnderline;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputUnderline");
                throw null;
            }
            view.setBackgroundColor(getResources().getColor(R.color.texticon_T8));
        } else {
            EditText editText2 = this.loginPhoneInputText;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                throw null;
            }
            editText2.setTextColor(getResources().getColor(R.color.texticon_T1));
            View view2 = this.loginPhoneInputUnderline;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputUnderline");
                throw null;
            }
            view2.setBackgroundColor(getResources().getColor(R.color.color_0A000000));
        }
    }

    /**
     * Drops any error, then enables the next button only for non-empty text: typing one digit
     * enables it and deleting that digit disables it again.
     */
    public final void refreshInputState() {
        showInputError(null);
        EditText editText = this.loginPhoneInputText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
            throw null;
        }
        CharSequence text = editText.getText();
        setNextButtonEnabled(!(text == null || text.length() == 0));
    }

    /**
     * Acts only while the fragment is resumed. Becoming visible sets the LoginView's agreed flag
     * to null, focuses the field and shows the keyboard after 100 ms. Becoming hidden drops focus
     * and removes every pending callback and message on handler, including a keyboard show still
     * waiting to run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isResumed()) {
            return;
        }
        if (isVisibleToUser) {
            LoginView loginView = getLoginView();
            if (loginView != null) {
                // Null is neither TRUE nor FALSE, so getTitleText returns user_login_title until
                // the next registration check sets the flag.
                loginView.setAgreed(null);
            }
            EditText editText = this.loginPhoneInputText;
            if (editText == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                throw null;
            }
            editText.requestFocus();
            handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    EditText editText3 = LoginPhoneNumFragment.this.loginPhoneInputText;
                    if (editText3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                        throw null;
                    }
                    CommonUtils.showSoftInput(editText3);
                }
            }, 100L);
        } else {
            EditText editText2 = this.loginPhoneInputText;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginPhoneInputText");
                throw null;
            }
            editText2.clearFocus();
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_login_phone_num_fragment;
    }

    @Override
    public boolean shouldHideTitle() {
        return false;
    }

    @Override
    public boolean shouldHideSubtitle() {
        return false;
    }

    /**
     * Receives the checkMobileRegister reply for one click. Because the fragment is held in a
     * WeakReference, it can be collected while the request is pending. A reply that arrives after
     * that, or after the fragment has been removed, is logged and dropped.
     */
    public static final class CheckMobileRegisterCallback extends AbsApiCall {

        public final WeakReference<LoginPhoneNumFragment> fragmentRef;

        public CheckMobileRegisterCallback(LoginPhoneNumFragment loginPhoneNumFragment) {
            Intrinsics.checkNotNullParameter(loginPhoneNumFragment, "fragment");
            this.fragmentRef = new WeakReference<>(loginPhoneNumFragment);
        }

        @Override
        public void onResponse(BaseApiResponse baseApiResponse) {
            // The cast assumes the API passes a CheckMobileRegisterResponse. The null check that
            // follows throws if the response is null.
            CheckMobileRegisterResponse checkMobileRegisterResponse = (CheckMobileRegisterResponse) baseApiResponse;
            Intrinsics.checkNotNullParameter(checkMobileRegisterResponse, "response");
            LoginPhoneNumFragment loginPhoneNumFragment = this.fragmentRef.get();
            // Stops before touching any view when the fragment is gone or no longer added.
            if (loginPhoneNumFragment == null || !loginPhoneNumFragment.isAdded()) {
                LogUtils2.warnLogAlt("LoginPhoneNumFragment", "return with fragment is dettached");
                return;
            }
            loginPhoneNumFragment.setLoading(false);
            // A failed call is reported with its error code and then handled like any other login
            // error, which ends in a toast or an inline hint.
            if (!checkMobileRegisterResponse.success) {
                LoginEventTracker.reportStepFailure$default(LoginEventTracker.INSTANCE, "phone", "login", "check_mobile_register",
                        checkMobileRegisterResponse.error, null, null, null, null, 240);
                loginPhoneNumFragment.handleError(checkMobileRegisterResponse.error);
                return;
            }
            // An unregistered number takes the signup branch: retry count 2, agreed FALSE, button
            // login_create and title user_login_title. A registered number takes the login branch:
            // retry count 1, agreed TRUE, button reader_login and title login_phone.
            if (!checkMobileRegisterResponse.isRegistered) {
                LoginEventTracker.INSTANCE.reportStepSuccess("phone", "signup", "check_mobile_register");
                LoginView loginView = loginPhoneNumFragment.getLoginView();
                if (loginView != null) {
                    loginView.setRetryCount(2);
                }
                LoginView loginView2 = loginPhoneNumFragment.getLoginView();
                if (loginView2 != null) {
                    loginView2.setAgreed(Boolean.FALSE);
                }
                LoginView loginView3 = loginPhoneNumFragment.getLoginView();
                if (loginView3 != null) {
                    loginView3.dismissError();
                }
                loginPhoneNumFragment.updateButtonText(false);
                // The title is read again after setAgreed, so getTitleText sees the new flag.
                loginPhoneNumFragment.getTitleView().setText(loginPhoneNumFragment.getTitleText());
            } else {
                LoginEventTracker.INSTANCE.reportStepSuccess("phone", "login", "check_mobile_register");
                LoginView loginView4 = loginPhoneNumFragment.getLoginView();
                if (loginView4 != null) {
                    loginView4.setRetryCount(1);
                }
                LoginView loginView5 = loginPhoneNumFragment.getLoginView();
                if (loginView5 != null) {
                    loginView5.setAgreed(Boolean.TRUE);
                }
                LoginView loginView6 = loginPhoneNumFragment.getLoginView();
                if (loginView6 != null) {
                    loginView6.dismissError();
                }
                loginPhoneNumFragment.updateButtonText(true);
                loginPhoneNumFragment.getTitleView().setText(loginPhoneNumFragment.getTitleText());
            }
        }
    }
}
