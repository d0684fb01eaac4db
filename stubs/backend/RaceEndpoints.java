// Stands in for the app server's race endpoints.
package backend;

import java.util.Map;

class RaceEndpoints {
    static void register(Map<String, Endpoint> routes) {}
}
