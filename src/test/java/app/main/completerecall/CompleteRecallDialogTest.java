/*
 * Shows a CompleteRecallDialog over a SafeModeActivity on a 360 x 640 dp xxhdpi screen, with
 * native graphics so text layout measures real line breaks, then inspects the title TextView. The
 * cell's name starts with a percent sign and wraps a long title in i tags. After two seconds of
 * idle time, the title must be visible, keep its opening words, span at most four lines and show
 * no ellipsis on its last line.
 */
package app.main.completerecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.talvetix.cell.BookListCell;

import com.fenrivel.novel.launch.safemode.SafeModeActivity;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;

import java.time.Duration;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The recall dialog's title names the cell's book, shortened until the title fits in four lines. */
@RunWith(RobolectricTestRunner.class)
public class CompleteRecallDialogTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongTitleWithAPercentSignIsShortenedToFourLines() {
        // The activity only serves as a host window for the dialog.
        SafeModeActivity page = Robolectric.buildActivity(SafeModeActivity.class).setup().get();
        ApiBookInfo book = new ApiBookInfo();
        book.id = "7001";
        book.name = "The Lighthouse Keeper's Daughter";
        CellViewData cell = new CellViewData();
        cell.name = "95% of readers went on with <i>The Lighthouse Keeper's Daughter and the Long Winter of the Northern"
                + " Coast Beyond the Harbour Lights of the Old Town Where the Keeper's Daughter Waited for the Ships to"
                + " Come Home Through the Storms of the Endless Winter Nights</i>";
        cell.books = List.of(book);
        // The lambda returns Unit.INSTANCE because the parameter is a Kotlin function type that
        // must return Unit.
        CompleteRecallDialog dialog = new CompleteRecallDialog(page, new BookListCell(cell), null, b -> Unit.INSTANCE, 4);
        dialog.show();
        // Twenty 100 ms idle steps advance the main looper's clock by two seconds, so work the
        // dialog posts with delays up to that long runs before the checks.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.VISIBLE, dialog.titleTv.getVisibility());
        assertTrue(dialog.titleTv.getText().toString(), dialog.titleTv.getText().toString().startsWith("95% of readers"));
        assertTrue(dialog.titleTv.getText().toString(), dialog.titleTv.getLineCount() <= 4);
        // The last line, at index lineCount - 1, has no ellipsis, so the fit comes from the
        // title's own text and not from the TextView cutting it off.
        assertEquals(0, dialog.titleTv.getLayout().getEllipsisCount(dialog.titleTv.getLineCount() - 1));
    }
}
