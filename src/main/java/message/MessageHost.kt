package message

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

/**
 * A screen that can show the user a short message.
 */
interface MessageHost {
    /** Shows message as a short toast; a null or empty message shows nothing. */
    fun showMessage(message: String?) {
        if (this is Context && !TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }
}
