/*
 * Wraps MMKV key-value storage behind a lazily created, process-wide singleton. init must run
 * before any store is opened: it keeps a weak reference to the context and sets MMKV's root to an
 * mmkv folder under the app's files directory. getMmkv and getDefaultMmkv then open stores in
 * multi-process mode, applying cryptKey only while encrypted is true.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class KvStore {

    /**
     * volatile makes the double-checked creation in KvStoreCompanion publish a fully built
     * instance to other threads.
     */
    public static volatile KvStore instance;
    /**
     * Defaults to false with a null key, so stores open unencrypted unless a caller sets both
     * fields first.
     */
    public boolean encrypted;

    public String cryptKey;
    public WeakReference<Context> contextRef;

    public static final KvStoreCompanion Companion = new KvStoreCompanion(null);

    public static final KvStore getInstance() {
        return instance;
    }

    public static final void setInstance(KvStore kvStore) {
        instance = kvStore;
    }

    public final MMKV getDefaultMmkv() {
        return getMmkv(null);
    }

    public final MMKV getMmkv(String mmapId) {
        MMKV mmkv;
        // A null or empty id opens the default store. Any other id opens or creates a store named
        // by it, so the same id always yields the same data.
        if (TextUtils.isEmpty(mmapId)) {
            mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, this.encrypted ? this.cryptKey : null);
            Intrinsics.checkNotNullExpressionValue(mmkv, "{\n            if (encryp…l\n            )\n        }");
        } else {
            mmkv = this.encrypted ? MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE, this.cryptKey) : MMKV.mmkvWithID(mmapId, MMKV.MULTI_PROCESS_MODE);
            Intrinsics.checkNotNullExpressionValue(mmkv, "{\n            if (encryp…I_PROCESS_MODE)\n        }");
        }
        return mmkv;
    }

    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A weak reference does not keep the context, such as an Activity, alive after it is
        // destroyed.
        this.contextRef = new WeakReference<>(context);
        MMKV.initialize(context.getFilesDir().getAbsolutePath() + "/mmkv");
    }


    public static final class KvStoreCompanion {
        public KvStoreCompanion() {
        }

        // Lazily creates the shared instance with double-checked locking
        public final KvStore getInstance() {
            if (KvStore.getInstance() == null) {
                synchronized (KvStore.class) {
                    if (KvStore.getInstance() == null) {
                        KvStore.setInstance(new KvStore());
                    }
                }
            }
            KvStore instance = KvStore.getInstance();
            Intrinsics.checkNotNull(instance);
            return instance;
        }

        public KvStoreCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
