/*
 * Exposes a Paging flow of ShortVideoBean pages, using one shared config and
 * ShortVideoSourceFactory.
 */
package app.paging;

import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import com.prironor.sdjk.model.bean.ShortVideoBean;

import kotlinx.coroutines.flow.Flow;

public final class ShortVideoRepository {

    public static final ShortVideoRepository instance = new ShortVideoRepository();

    // maxSize and jumpThreshold keep their defaults.
    public static final PagingConfig pagingConfig = new PagingConfig(10, 5, true, 10);

    public final Flow<PagingData<ShortVideoBean>> createFlow() {
        // No initial key and no remote mediator; each call builds a new Pager and so an
        // independent flow.
        return (new Pager<>(pagingConfig, null, null, ShortVideoSourceFactory.instance)).getFlow();
    }

}
