/*
 * Process-wide event bus: post pushes any non-null object into one PublishProcessor, and
 * toFlowable gives subscribers a view filtered to one class. The shared bus is created in
 * BusHolder on first access through Companion.getInstance. The public constructor makes separate
 * buses that are not connected to it.
 */
package app.core;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.processors.FlowableProcessor;
import io.reactivex.rxjava3.processors.PublishProcessor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RxBus {

    public static final Companion Companion = new Companion(null);

    public static final class BusHolder {
        public static final BusHolder INSTANCE = new BusHolder();
        public static final RxBus DEFAULT_BUS = new RxBus(null);

        public final RxBus getBus() {
            return DEFAULT_BUS;
        }
    }

    public final FlowableProcessor<Object> bus;

    public RxBus() {
        PublishProcessor<Object> create = PublishProcessor.create();
        Intrinsics.checkNotNullExpressionValue(create, "create()");
        this.bus = create;
    }

    /**
     * 发送事件
     * @param obj 事件
     */
    public final void post(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        // A PublishProcessor keeps no history, so only the subscribers present at this moment
        // receive the event.
        this.bus.onNext(obj);
    }

    /**
     * 转化成 Flowable<T>
     * @param tClass 订阅的类型
     */
    public final <T> Flowable<T> toFlowable(Class<T> tClass) {
        Intrinsics.checkNotNullParameter(tClass, "tClass");
        // ofType keeps instances of tClass and its subclasses, so toFlowable(Object.class)
        // receives every event.
        Flowable ofType = this.bus.ofType(tClass);
        Intrinsics.checkNotNullExpressionValue(ofType, "mBus.ofType(tClass)");
        return ofType;
    }

    public RxBus(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Companion {
        public Companion() {
        }

        public final RxBus getInstance() {
            return BusHolder.INSTANCE.getBus();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
