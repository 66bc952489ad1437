package callback;

/**
 * An input's outcome: onConfirm with a code and the text entered, or onCancel.
 */
public interface InputCallback {
   void onConfirm(int code, String text);

   void onCancel();
}
