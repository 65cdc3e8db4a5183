package cloud;

/**
 * The in-memory cloud's failure answer (stand-in for the vendor cloud): an error code and message.
 */
public class CloudException extends Exception {
    public final String code;

    public CloudException(String code, String message) {
        super(message);
        this.code = code;
    }
}
