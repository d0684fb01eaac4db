// Stands in for one handler of the app's server API (https://api.service.example/v1/).
package backend;

/** Answers one path; the returned object becomes the envelope's data (a RawBody is sent as a raw stream). */
public interface Endpoint {
    Object handle(Request r) throws ApiError;
}
