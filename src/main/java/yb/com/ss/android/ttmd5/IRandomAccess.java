/*
 * Abstracts random reads over a byte source: seek positions, read fills part of a buffer, length
 * reports the size and close releases the source.
 */
package yb.com.ss.android.ttmd5;

import java.io.IOException;

/**
 * Read-only random access to a source of bytes.
 */
public interface IRandomAccess {
    void close() throws IOException;

    long length() throws IOException;

    int read(byte[] bytes, int start, int count) throws IOException;

    void seek(long index, long relative) throws IOException;
}
