// Stands in for the app server's settings endpoints.
package backend;

import java.util.Map;

class SettingsEndpoints {
    static void register(Map<String, Endpoint> routes) {}
}
