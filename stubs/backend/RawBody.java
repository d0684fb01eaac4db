// Stands in for the app server's raw downloads (zip, apk): bytes sent without the envelope.
package backend;

public class RawBody {
    public final byte[] bytes;
    public final String contentType;
    public final String fileName;

    public RawBody(byte[] bytes, String contentType, String fileName) {
        this.bytes = bytes;
        this.contentType = contentType;
        this.fileName = fileName;
    }
}
