package e.books.reading.apps.tiktokapi;

import com.bytedance.sdk.account.platform.tiktok.BaseTiktokEntryActivity;

/**
 * The app's own activity that TikTok's authorization answers to (LoginManager2 names it as the
 * caller's local entry); BaseTiktokEntryActivity reads the answer and hands it on.
 */
public class TikTokEntryActivity extends BaseTiktokEntryActivity {
}
