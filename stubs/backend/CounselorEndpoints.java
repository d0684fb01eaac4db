// Stands in for the app server's counselor endpoints.
package backend;

import java.util.Map;

class CounselorEndpoints {
    static void register(Map<String, Endpoint> routes) {}
}
