/*
 * Checks FileRandomAccess against a 10-byte temporary file. It covers length, a seek followed by a
 * read into an offset of a buffer, -1 once the end is reached, and a missing file failing at
 * construction with FileNotFoundException.
 */
package yb.com.ss.android.ttmd5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileRandomAccessTest {

    @Test
    public void readsWhereItSeeksUntilTheEnd() throws Exception {
        File file = File.createTempFile("random", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), "0123456789".getBytes(StandardCharsets.US_ASCII));
        IRandomAccess access = new FileRandomAccess(file);
        assertEquals(10, access.length());

        byte[] buffer = new byte[8];
        // Position 6 leaves the 4 bytes "6789" before the end.
        access.seek(6, 0);
        // The third argument is a count: at most 8 bytes, of which 4 remain.
        assertEquals(4, access.read(buffer, 2, 8 - 2));
        // Only indices 2 to 5 are written: the offset is honoured, and the bytes before and after
        // keep their zero value.
        assertArrayEquals("\0\0006789\0\0".getBytes(StandardCharsets.US_ASCII), buffer);
        // At the end, read gives -1, not 0.
        assertEquals(-1, access.read(buffer, 0, 8));
        access.close();
    }

    @Test(expected = FileNotFoundException.class)
    public void missingFileFailsToOpen() throws Exception {
        new FileRandomAccess(new File("/nonexistent/file.bin"));
    }
}
