// Stand-in for the payment SDK's client (not served here). payFlowable never pays: every payment
// answers "not paid" unless a test itself has called answerPaidForTest. getString and getMetaData
// read the app manifest's <meta-data> values.
package core

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.VisibleForTesting
import io.reactivex.rxjava3.core.Flowable
import pay.PayResult

object AlipayClient {
    @Volatile
    private var paidForTest = false

    fun payFlowable(activity: Activity, orderInfo: String): Flowable<PayResult> =
        Flowable.fromCallable { PayResult(paidForTest) }

    @VisibleForTesting
    fun answerPaidForTest(paid: Boolean) {
        paidForTest = paid
    }

    /** The manifest meta-data value under name, or "" when there is none. */
    fun getString(name: String): String = metaData(currentApplication(), name) ?: ""

    // The running Application, as the SDK finds it without being handed a context.
    private fun currentApplication(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context

    fun getMetaData(activity: Activity, name: String): String? = metaData(activity, name)

    private fun metaData(context: Context, name: String): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(name)?.toString()
    }
}
