/*
 * Zero-argument Kotlin function that Pager calls for a PagingSource. Each call returns a new
 * ShortVideoDataSource, since a source cannot be reused after invalidation.
 */
package app.paging;

import androidx.paging.PagingSource;

import com.prironor.sdjk.datasource.ShortVideoDataSource;
import com.prironor.sdjk.model.bean.ShortVideoBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShortVideoSourceFactory extends Lambda<PagingSource<Integer, ShortVideoBean>> implements Function0<PagingSource<Integer, ShortVideoBean>> {
    public static final ShortVideoSourceFactory instance = new ShortVideoSourceFactory();

    @Override
    public final PagingSource<Integer, ShortVideoBean> invoke() {
        return new ShortVideoDataSource();
    }

    public ShortVideoSourceFactory() {
        // 0 is the arity, matching Function0.
        super(0);
    }
}
