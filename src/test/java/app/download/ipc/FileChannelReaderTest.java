/*
 * Writes five bytes to a temporary file and checks that FileChannelReader reads them into the
 * target array starting at the requested offset, leaving the earlier slots at zero.
 */
package app.download.ipc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reading a downloaded file through its channel. */
@RunWith(RobolectricTestRunner.class)
public class FileChannelReaderTest {

    @Test
    public void aReadLandsAtTheGivenOffset() throws Exception {
        File file = File.createTempFile("chapter", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[] {1, 2, 3, 4, 5});
        FileChannelReader reader = new FileChannelReader(new FileInputStream(file));
        byte[] target = new byte[4];
        // A read of two bytes at offset 2 fills slots 2 and 3 with the file's first bytes, 1 and
        // 2, so the array becomes {0, 0, 1, 2} and the call returns 2.
        assertEquals(2, reader.read(target, 2, 2));
        assertArrayEquals(new byte[] {0, 0, 1, 2}, target);
        reader.close();
    }
}
