// Stand-in for the payment SDK's result (not served here): the outcome of one payment attempt.
package pay;

public class PayResult {
    private final boolean success;

    public PayResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
