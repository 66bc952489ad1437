package callback;

import android.view.View;

/**
 * A click listener that reports which bound view was clicked, by the source id the binding gave it.
 */
public final class ViewClickListener implements View.OnClickListener {
    final Listener mListener;
    final Callback mCallback;
    final int mSourceId;

    public ViewClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mCallback = null;
        mSourceId = sourceId;
    }

    public ViewClickListener(Callback callback, int sourceId) {
        mListener = null;
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        if (mListener != null) {
            mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        } else {
            mCallback._internalCallbackOnClick(mSourceId, callbackArg_0);
        }
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    public interface Callback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
