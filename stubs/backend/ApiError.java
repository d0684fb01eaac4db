// Stands in for the app server's failure answer: the envelope {status, message} of a refused request.
package backend;

public class ApiError extends Exception {
    public final int status;

    public ApiError(int status, String message) {
        super(message);
        this.status = status;
    }
}
