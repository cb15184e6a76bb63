package com.fenrivel.novel.launch.safemode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import e.books.reading.apps.ShownTexts;

import ebooks.reader.mytopia.R;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The safe mode page tells the user what happened and offers its two fixes, under a close button that shows. */
@RunWith(RobolectricTestRunner.class)
public class SafeModeActivityTest {

    @Test
    public void theSafeModePageOffersItsFixes() {
        SafeModeActivity page = Robolectric.buildActivity(SafeModeActivity.class).setup().get();
        assertEquals(List.of(page.getString(R.string.safemode_guide_title), page.getString(R.string.safemode_guide_option1_btn),
                page.getString(R.string.safemode_guide_option2_btn)), ShownTexts.of(page.findViewById(android.R.id.content)));
        assertNotNull(((ImageView) page.findViewById(R.id.close_button)).getDrawable());
    }

    /** The clear-data fix wipes the app's files on external storage as well. */
    @Test
    public void clearingDataWipesTheExternalFiles() throws Exception {
        SafeModeActivity page = Robolectric.buildActivity(SafeModeActivity.class).setup().get();
        File saved = new File(page.getExternalFilesDir(null), "saved.txt");
        assertTrue(saved.createNewFile());
        page.findViewById(R.id.option2_button).performClick();
        assertFalse(saved.exists());
    }
}
