package callback;

import android.view.View;

/**
 * A click listener that reports which bound view was clicked, by the source id the binding gave it.
 */
public final class ViewClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ViewClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
