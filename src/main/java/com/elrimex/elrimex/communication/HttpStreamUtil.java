/*
 * Reads an HttpURLConnection's body into a String, unwrapping gzip when the Content-Encoding
 * header contains "gzip", and in every case closes the streams and disconnects.
 */
package com.elrimex.elrimex.communication;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.zip.GZIPInputStream;

class HttpStreamUtil {

    public HttpStreamUtil() {
    }

    /**
     * stopped is fixed for the whole call; when it is true, the first chunk read is discarded and
     * an empty string is returned.
     */
    public static String readResponse(HttpURLConnection conn, boolean stopped) throws IOException {
        InputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream baos = null;
        try {
            inputStream = conn.getInputStream();
            if (conn.getContentEncoding() != null && conn.getContentEncoding().contains("gzip")) {
                inputStream = new GZIPInputStream(inputStream);
            }
            bufferedInputStream = new BufferedInputStream(inputStream);
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = bufferedInputStream.read(buffer, 0, buffer.length)) != -1 && !stopped) {
                baos.write(buffer, 0, count);
            }
            // Decodes the bytes with the platform default charset.
            return baos.toString();
        } finally {
            // Wrappers are closed before the raw stream, and close errors are swallowed so they
            // cannot replace the returned value or an exception in flight.
            closeQuietly(bufferedInputStream);
            closeQuietly(baos);
            closeQuietly(inputStream);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }


}
