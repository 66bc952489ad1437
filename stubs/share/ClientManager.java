/* Stand-in for the DouYin open SDK's initialisation (the SDK is not served here): it keeps the client key. */
package share;

public class ClientManager {
    private static ClientKey key;

    public static void init(ClientKey clientKey) {
        key = clientKey;
    }

    public static ClientKey getClientKey() {
        return key;
    }
}
