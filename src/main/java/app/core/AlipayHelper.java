/*
 * Wraps an Alipay payment for an Activity as RxJava Flowables. payOrder hands the order string and
 * the stored Activity to AlipayClient.payFlowable. pay and payAndCheck then map each resulting
 * PayResult to a Boolean through isPaySuccess. The Activity given to the constructor is used for
 * every payment call.
 */
package app.core;

import android.app.Activity;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableTransformer;

import core.AlipayClient;
import pay.PayResult;

import kotlin.jvm.internal.Intrinsics;

public final class AlipayHelper {

    public final Activity activity;


    public AlipayHelper(@NonNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * 定义支付结果的映射
     * @param orderInfo 支付信息
     * @return FlowableTransformer<Object, Boolean>
     */
    public final FlowableTransformer<Object, Boolean> paymentTransformer(String orderInfo) {
        // The upstream items are not used: the returned Flowable comes from payOrder(orderInfo)
        // alone, so composing it onto any source starts the same payment and emits one Boolean per
        // PayResult.
        return upstream -> payOrder(orderInfo).map(result -> isPaySuccess(result));
    }

    /**
     * 判断支付结果是否成功
     * @param result 支付结果类
     * @return Boolean
     */
    private Boolean isPaySuccess(PayResult result) {
        return result.isSuccess();
    }

    public final Flowable<PayResult> payOrder(String s) {
        AlipayClient companion = AlipayClient.INSTANCE;
        Activity activity = this.activity;
        // A null order string fails here, before AlipayClient is reached.
        Intrinsics.checkNotNull(s);
        return companion.payFlowable(activity, s);
    }

    /**
     * 支付宝支付
     * @param orderInfo 支付信息
     * @return Flowable<Boolean>
     */
    public final Flowable<Boolean> pay(@NonNull String orderInfo) {
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        return payAndCheck(orderInfo);
    }

    /**
     * 进行支付操作以及结果判断
     * @param orderInfo 支付信息
     * @return Flowable<Boolean>
     */
    public final Flowable<Boolean> payAndCheck(String orderInfo) {
        Flowable<Boolean> map = Flowable.just(orderInfo).compose(paymentTransformer(orderInfo));
        Intrinsics.checkNotNullExpressionValue(map, "just(orderInfo).compose(ensure(orderInfo))");
        return map;
    }


}
