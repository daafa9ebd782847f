package app.streams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Generic InputStream/OutputStream read/write/copy routines. */
public final class StreamUtils {

  private static int bufferSize = 4096;

  /** Copies the content of the InputStream in to the OutputStream out. */
  public static void copy(InputStream in, OutputStream out) throws IOException {
    copyWithBuffer(in, out, bufferSize);
  }

  /** Copies the content of the InputStream in to the OutputStream out. */
  public static void copyWithBuffer(InputStream in, OutputStream out, int bufferSize) throws IOException {
    byte buffer[] = new byte[bufferSize];
    while (true) {
      int bytesRead = in.read(buffer, 0, bufferSize);
      // Only -1 ends the copy. A short read writes just bytesRead bytes. Neither stream is closed
      // here.
      if (bytesRead < 0) break;
      out.write(buffer, 0, bytesRead);
    }
  }

  /** Returns a copy of the InputStream content. */
  public static byte[] toByteArray(InputStream in) throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    copy(in, out);
    return out.toByteArray();
  }

  /** Reads up to len bytes of data from in into data at offset off; returns the number of bytes read. */
  public static int readInto(InputStream in, byte[] data, int off, int len) throws IOException {
    int i = 0;
    while (i < len) {
      // A single read may return fewer bytes than asked, so keep reading. The result is below len
      // only at end of stream: len 10 with 6 bytes left returns 6.
      int bytesRead = in.read(data, off + i, len - i);
      if (bytesRead < 0) break;
      i += bytesRead;
    }
    return i;
  }
}
