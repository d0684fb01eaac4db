// Stands in for a request to the app's server: path, query/form parameters, multipart files, session.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {
    public final String method, path;
    public final BackendState state;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, List<String>> headers;
    String newSession;

    Request(String method, String path, BackendState state, Map<String, List<String>> headers) {
        this.method = method;
        this.path = path;
        this.state = state;
        this.headers = headers;
    }

    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int otherwise) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? otherwise : Integer.parseInt(v);
    }

    public Map<String, String> params() {
        return params;
    }

    public byte[] file(String partName) {
        return files.get(partName);
    }

    public String header(String name) {
        List<String> v = headers.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** The logged-in user: by the session cookie, else by the userId header of a known user. */
    public long userId() throws ApiError {
        List<String> cookies = headers.get("Cookie");
        if (cookies != null) {
            for (String c : cookies) {
                for (String part : c.split(";")) {
                    String[] kv = part.trim().split("=", 2);
                    Long id = kv.length == 2 && kv[0].equals(BackendServer.SESSION_COOKIE) ? state.sessions.get(kv[1]) : null;
                    if (id != null) return id;
                }
            }
        }
        String h = header("userId");
        if (h != null && h.matches("\\d+") && state.users.containsKey(Long.parseLong(h))) return Long.parseLong(h);
        throw new ApiError(401, "请先登录");
    }

    public BackendState.User user() throws ApiError {
        return state.user(userId());
    }

    /** Opens a session for the user; the response sets its cookie. */
    public void startSession(long userId) {
        newSession = Long.toHexString(Double.doubleToLongBits(Math.random())) + userId;
        state.sessions.put(newSession, userId);
    }
}
