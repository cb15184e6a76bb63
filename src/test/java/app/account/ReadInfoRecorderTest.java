package app.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.image.JsonUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The reading statistics the app keeps per user: a day's record starts afresh on a new day, and
 * the total listen time, first counted, is the books' listen times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ReadInfoRecorderTest {

    /** Yesterday's record of comics, novels and listening gives way to today's first novel reading. */
    @Test
    public void aNewDaysFirstReadingStartsTheDayAfresh() throws Exception {
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        ReadInfoRecorder recorder = ReadInfoRecorder.getInstance();
        ReadInfoRecorder.UserReadInfo info = recorder.getRecordData();
        info.dayReadInfo = null;
        info.setUserTodayReadInfo("{\"read_date\":\"2000-01-01\",\"today_read_time\":5000,\"today_comic_read_time\":3000,"
                + "\"today_novel_read_time\":2000,\"today_tts_time\":4000}");

        recorder.recordReadTime("7001", 1000L, false);

        JSONObject today = new JSONObject(info.getUserTodayReadInfo());
        assertEquals(1000L, today.getLong("today_read_time"));
        assertEquals(1000L, today.getLong("today_novel_read_time"));
        assertEquals(0L, today.getLong("today_comic_read_time"));
        assertEquals(0L, today.getLong("today_tts_time"));
    }

    /** With no total stored yet, 5 s listened to book 7001 adds to the minute stored for book 7005. */
    @Test
    public void theFirstListenTimeAddsToTheBooksListenTimes() {
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        ReadInfoRecorder recorder = ReadInfoRecorder.getInstance();
        recorder.userReadInfo = (ReadInfoRecorder.UserReadInfo) JsonUtils.fromJsonSafe(
                "{\"book_read_info_map\":{\"7005\":\"{\\\"tts_time\\\":60000}\"}}", ReadInfoRecorder.UserReadInfo.class);

        recorder.recordTtsTime("7001", 5000L);

        assertEquals(65000L, recorder.getRecordData().getTotalTtsTime(null));
    }
}
