/* Stand-in for the DouYin open SDK's client key (the SDK is not served here). */
package share;

public class ClientKey {
    public final String clientKey;

    public ClientKey(String clientKey) {
        this.clientKey = clientKey;
    }
}
