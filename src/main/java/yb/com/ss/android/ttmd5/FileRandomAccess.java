package yb.com.ss.android.ttmd5;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileRandomAccess implements IRandomAccess {
    private final RandomAccessFile randomAccessFile;

    public FileRandomAccess(File file) throws FileNotFoundException {
        // Opened read-only, so a missing or unreadable file fails here with FileNotFoundException.
        randomAccessFile = new RandomAccessFile(file, "r");
    }

    @Override
    public void close() throws IOException {
        randomAccessFile.close();
    }

    @Override
    public long length() throws IOException {
        return randomAccessFile.length();
    }

    @Override
    public int read(byte[] bytes, int start, int count) throws IOException {
        // Reads at most count bytes; returns -1 at end of file.
        return randomAccessFile.read(bytes, start, count);
    }

    // Only the absolute position is used; the second argument is ignored.
    @Override
    public void seek(long index, long relative) throws IOException {
        randomAccessFile.seek(index);
    }
}
