// Stands in for the app server's wallet endpoints.
package backend;

import java.util.Map;

class WalletEndpoints {
    static void register(Map<String, Endpoint> routes) {}
}
