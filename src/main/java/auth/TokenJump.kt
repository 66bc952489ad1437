@file:JvmName("TokenJump")

package auth

import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.core.AppSettings

/**
 * Gate of the member entries. No saved token: the user is not logged in (whenNotLogin). A saved
 * membership status of "0": no membership in time (outOfMemberTime). Otherwise onSuccess, where the
 * caller has the status confirmed by the server before it opens anything.
 */
fun Fragment.token2Jump(onSuccess: () -> Unit, outOfMemberTime: () -> Unit, whenNotLogin: () -> Unit) {
    if (TextUtils.isEmpty(AppSettings.getToken())) {
        whenNotLogin()
    } else if (!AppSettings.hasVip()) {
        outOfMemberTime()
    } else {
        onSuccess()
    }
}
