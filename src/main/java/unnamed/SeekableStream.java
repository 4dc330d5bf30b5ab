/*
 * Random-access byte source with length, seek, read and close, each throwing AppException.
 */
package unnamed;

public interface SeekableStream {
    void close() throws AppException;
    long length() throws AppException;
    int read(byte[] b) throws AppException;
    void seek(long l) throws AppException;
}
