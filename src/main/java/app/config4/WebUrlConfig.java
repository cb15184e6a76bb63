/*
 * Maps JSON keys to the web and in-app page links the app opens, each with a built-in default that
 * Gson keeps when the key is absent, because the implicit no-arg constructor runs first. Most
 * defaults are deep links that open a web view on a page whose address is percent-encoded into the
 * url parameter. Many getters are aliases: several names return the same field, some directly and
 * some through another getter, so changing one field changes every alias. No getter checks or
 * rewrites a value, so placeholder and empty strings reach callers unchanged.
 */
package app.config4;

import com.google.gson.annotations.SerializedName;

public final class WebUrlConfig {

    /**
     * The page address is percent-encoded, with %3F for ? and %26 for &, so its own source and
     * open_feedback_list query stays inside the url parameter. The hideNavigationBar flag and the
     * others after a plain & belong to the outer link.
     */
    @SerializedName("feedback_search")
    private String feedbackSearch = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Ffeedback%2Findex.html%3Fsource%3Ddiscover_searchbar%26open_feedback_list%3D1&hideNavigationBar=1&hideStatusBar=1&isForbidWebviewScroll=1&loadingButHideByFront=1";
    /**
     * Of all these defaults, only this one carries bounceDisable=1.
     */
    @SerializedName("become_writer")
    private String becomeWriter = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Fbecome-writer%2Findex.html&bounceDisable=1&hideNavigationBar=1&hideStatusBar=1";
    /**
     * Same page as feedback_search; only the encoded source value differs, reader instead of
     * discover_searchbar.
     */
    @SerializedName("feedback_reader")
    private String feedbackReader = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Ffeedback%2Findex.html%3Fsource%3Dreader%26open_feedback_list%3D1&hideNavigationBar=1&hideStatusBar=1&isForbidWebviewScroll=1&loadingButHideByFront=1";
    /**
     * Several keys default to the literal text undefine instead of an empty string, so an
     * emptiness check alone does not catch them.
     */
    @SerializedName("chatbot_privacy")
    private String chatbotPrivacy = "undefine";
    /**
     * Same account page as verify_email and change_email, but with type email_verify_email_new and
     * verify_type 8.
     */
    @SerializedName("bind_email")
    private String bindEmail = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Faccount%2Findex.html%3Ftype%3Demail_verify_email_new%26verify_type%3D8&hideNavigationBar=1&hideStatusBar=1&isForbidWebviewScroll=1";
    @SerializedName("open_source")
    private String openSource = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Ftalesapp%2Fpage%2Fopen-source%2Findex.html";
    /**
     * gameSnackUrl, bookListWebview and bookListLynx default to empty strings rather than to
     * undefine.
     */
    @SerializedName("game_snack_url")
    private String gameSnackUrl = "";
    @SerializedName("book_list_webview")
    private String bookListWebview = "";
    @SerializedName("community_guidelines")
    private String communityGuidelines = "undefine";
    /**
     * This default is character for character the same as verify_email; only remote values can set
     * the two apart.
     */
    @SerializedName("change_email")
    private String changeEmail = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Faccount%2Findex.html%3Ftype%3Demail_verify_email_verify%26verify_type%3D6&hideNavigationBar=1&hideStatusBar=1&isForbidWebviewScroll=1";
    @SerializedName("post_list_webview")
    private String postListWebview = "undefine";
    /**
     * Like agreement, delete_account and open_source, this link has no flags after the encoded
     * address.
     */
    @SerializedName("privacy")
    private String privacy = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Fprivacy-policy%2Findex.html";
    @SerializedName("feedback_history")
    private String feedbackHistory = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Ffeedback-list%2Findex.html&isForbidWebviewScroll=1&loadingButHideByFront=1";
    @SerializedName("agreement")
    private String agreement = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Fservice-terms%2Findex.html";
    @SerializedName("author_medal_detail_url")
    private String authorMedalDetailUrl = "undefine";
    /**
     * create_account, sign_up and login share the query type=create_account&enter_from=my and
     * differ only in the page path: account, signup and login.
     */
    @SerializedName("create_account")
    private String createAccount = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Faccount%2Findex.html%3Ftype%3Dcreate_account%26enter_from%3Dmy&hideNavigationBar=1&hideStatusBar=1&isForbidWebviewScroll=1";
    @SerializedName("sign_up")
    private String signUp = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Fsignup%2Findex.html%3Ftype%3Dcreate_account%26enter_from%3Dmy&hideNavigationBar=1&hideStatusBar=1&isForbidWebviewScroll=1";
    @SerializedName("polaris_tab_new_url")
    private String polarisTabNewUrl = "undefine";
    /**
     * The two feedback_ocic links open the same FAQ page and differ only in the flag,
     * jumpToFeedback or jumpToFeedbackList.
     */
    @SerializedName("feedback_ocic_feedback")
    private String feedbackOcicFeedback = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Ffeedback-faq%2F%2Findex.html%3FjumpToFeedback%3Dtrue&hideNavigationBar=1&loadingButHideByFront=1";
    @SerializedName("login")
    private String login = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Flogin%2Findex.html%3Ftype%3Dcreate_account%26enter_from%3Dmy&hideNavigationBar=1&hideStatusBar=1&isForbidWebviewScroll=1";
    @SerializedName("feedback_ocic_history")
    private String feedbackOcicHistory = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Ffeedback-faq%2F%2Findex.html%3FjumpToFeedbackList%3Dtrue&hideNavigationBar=1&loadingButHideByFront=1";
    @SerializedName("delete_account")
    private String deleteAccount = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Fdelete-account%2Findex.html";
    @SerializedName("feedback")
    private String feedback = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Ffeedback-faq%2Findex.html&hideNavigationBar=1&loadingButHideByFront=1";
    @SerializedName("polaris_internal_task_page_url")
    private String polarisInternalTaskPageUrl = "undefine";
    @SerializedName("book_list_lynx")
    private String bookListLynx = "";
    @SerializedName("verify_email")
    private String verifyEmail = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Fstoryapp%2Fpage%2Faccount%2Findex.html%3Ftype%3Demail_verify_email_verify%26verify_type%3D6&hideNavigationBar=1&hideStatusBar=1&isForbidWebviewScroll=1";
    @SerializedName("writer_center")
    private String writerCenter = "undefine";
    /**
     * Both version strings default to empty, unlike the undefine placeholders used for several
     * links.
     */
    @SerializedName("privacy_version")
    private String privacyVersion = "";
    @SerializedName("agreement_version")
    private String agreementVersion = "";
    @SerializedName("message_inbox")
    private String messageInbox = "novelapp8481://webview?url=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Ffeoffline%2Ftalesapp%2Fpage%2Fmessage%2Findex.html&hideNavigationBar=1&hideStatusBar=1&loadingButHideByFront=1";
    /**
     * A lynxview link rather than a webview one: the template address goes in surl, and channel
     * and bundle repeat parts of it as plain parameters.
     */
    @SerializedName("message_inbox_lynx")
    private String messageInboxLynx = "novelapp8481://lynxview?surl=https%3A%2F%2Fapi.books.example%2Fnovelapp%2Flynx%2Ffeoffline%2Fstoryapp_lynx%2Fmessage%2Ftemplate.js&use_spark=1&hide_nav_bar=1&trans_status_bar=1&status_bar_color=black&loadingButHideByFront=1&use_forest=1&channel=storyapp_lynx&bundle=message%2Ftemplate.js";

    /** The feedback page opened from the search page (feedback_search). */
    public final String getSearchFilterUrl() {
        // getSearchFeedbackUrl returns this same field.
        return this.feedbackSearch;
    }

    /** The feedback page opened from the search page (feedback_search). */
    public final String getSearchFeedbackUrl() {
        return this.feedbackSearch;
    }

    /** The login page (login), where the user signs in with an email. */
    public final String getEmailLoginUrl() {
        // Also read by getLogin and, through this method, by getUrl.
        return this.login;
    }

    /** The email login page under the name the login page's email button reads it by. */
    public final String getUrl() {
        return getEmailLoginUrl();
    }

    public final String getBecomeWriterUrl() {
        // Goes through getBecomeWriter, so both names always give become_writer.
        return getBecomeWriter();
    }

    public final String getWriterCenterUrl() {
        // Goes through getWriterCenter; the default is the undefine placeholder.
        return getWriterCenter();
    }

    /** The reader's feedback page, which the rating dialog's report entry opens. */
    public final String getReportUrl() {
        // The only getter that exposes feedback_reader.
        return feedbackReader;
    }

    public final String getFeedbackUrl() {
        return getFeedback();
    }

    public final String getInboxUrl() {
        // Returns message_inbox_lynx, the lynxview link, not the message_inbox webview link.
        return getMessageInboxLynx();
    }

    public final String getAgreement() {
        return this.agreement;
    }

    /** The terms of service page (agreement) under the name the menu and pay page read it by. */
    public final String getTermsUrl() {
        // Same field as getAgreement and getServiceAgreementUrl.
        return this.agreement;
    }

    /** The email pages under the names the account menu reads them by: enter a new address, verify it, change it. */
    public final String getEnterEmailUrl() {
        // Same field as getBindEmail; the next two likewise mirror getVerifyEmail and
        // getChangeEmail.
        return this.bindEmail;
    }

    public final String getVerifyEmailUrl() {
        return this.verifyEmail;
    }

    public final String getChangeEmailUrl() {
        return this.changeEmail;
    }

    /** The privacy policy page under the name the menu and pay page read it by. */
    public final String getPrivacyUrl() {
        // getPrivacy and getPrivacyPolicyUrl return this same field.
        return this.privacy;
    }

    /** The privacy policy page under the name the consent screen's link reads it by. */
    public final String getPrivacyPolicyUrl() {
        return this.privacy;
    }

    /** The terms of service page (agreement) under the name the consent screen's link reads it by. */
    public final String getServiceAgreementUrl() {
        return this.agreement;
    }

    public final String getAgreementVersion() {
        // Empty unless the JSON supplies a value.
        return this.agreementVersion;
    }

    public final String getAuthorMedalDetailUrl() {
        // Defaults to the undefine placeholder.
        return this.authorMedalDetailUrl;
    }

    public final String getBecomeWriter() {
        return this.becomeWriter;
    }

    public final String getBindEmail() {
        return this.bindEmail;
    }

    public final String getChangeEmail() {
        return this.changeEmail;
    }

    public final String getCreateAccount() {
        return this.createAccount;
    }

    public final String getDeleteAccount() {
        return this.deleteAccount;
    }

    public final String getFeedback() {
        // Returns feedback, the FAQ page; getFeedbackUrl reaches it through this method.
        return this.feedback;
    }

    public final String getFeedbackOcicFeedback() {
        return this.feedbackOcicFeedback;
    }

    public final String getFeedbackOcicHistory() {
        return this.feedbackOcicHistory;
    }

    public final String getLogin() {
        return this.login;
    }

    public final String getMessageInboxLynx() {
        return this.messageInboxLynx;
    }

    public final String getOpenSource() {
        return this.openSource;
    }

    /** The open-source page (open_source), which the About row of the settings opens. */
    public final String getAboutUrl() {
        // Delegates to getOpenSource, so both follow open_source.
        return getOpenSource();
    }

    public final String getPostListWebview() {
        // Returns the undefine placeholder when the key is missing.
        return this.postListWebview;
    }

    public final String getPrivacy() {
        return this.privacy;
    }

    public final String getPrivacyVersion() {
        // Empty unless the JSON supplies a value, like agreement_version.
        return this.privacyVersion;
    }

    public final String getSignUp() {
        return this.signUp;
    }

    public final String getVerifyEmail() {
        return this.verifyEmail;
    }

    public final String getWriterCenter() {
        // Defaults to the undefine placeholder; getWriterCenterUrl returns the same value.
        return this.writerCenter;
    }

    public WebUrlConfig() {
    }
}
