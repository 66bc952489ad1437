package video;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * A listener for video events.
 */
public interface VideoEventListener {

    /**
     * A helper class to facilitate posting events to a {@link VideoEventListener}.
     */
    final class VideoEventDispatcher {

        /**
         * Invariant: handler is non-null exactly when listener is non-null. A null handler makes
         * every post method a no-op, and every deliver method can rely on a listener being
         * present.
         */
        @Nullable
        public final Handler handler;
        @Nullable
        public final VideoEventListener listener;

        /**
         * @param handler  A handler for dispatching events, or null if creating a no-op dispatcher.
         * @param listener The listener to which events should be dispatched, or null if creating a
         *                 no-op dispatcher.
         */
        public VideoEventDispatcher(@Nullable Handler handler, @Nullable VideoEventListener listener) {
            // Passing a listener without a handler fails here, not at the first event. A handler
            // given with no listener is dropped, so posts do nothing.
            this.handler = listener != null ? Assertions.checkNotNull(handler) : null;
            this.listener = listener;
        }

        /**
         * Invokes {@link VideoEventListener#onVideoEnabled(DecoderCounters)}.
         */
        public void postVideoEnabled(DecoderCounters counters) {
            if (handler != null) {
                // The counters object itself is captured, not a snapshot. Changes made to it
                // before the handler runs are visible to the listener.
                handler.post(() -> deliverVideoEnabled(counters));
            }
        }

        /**
         * Invokes {@link VideoEventListener#onVideoDecoderInitialized(String, long, long)}.
         */
        public void postDecoderInitialized(
                String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            if (handler != null) {
                handler.post(
                        () -> deliverDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs));
            }
        }

        /**
         * Invokes {@link VideoEventListener#onVideoInputFormatChanged(Format, DecoderReuseEvaluation)}.
         */
        public void postInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
            if (handler != null) {
                handler.post(() -> deliverInputFormatChanged(format, decoderReuseEvaluation));
            }
        }

        /**
         * Invokes {@link VideoEventListener#onVideoFrameProcessingOffset(long, int)}.
         */
        public void postFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount) {
            if (handler != null) {
                handler.post(() -> deliverFrameProcessingOffset(totalProcessingOffsetUs, frameCount));
            }
        }

        /**
         * Invokes {@link VideoEventListener#onVideoSizeChanged(VideoSize)}.
         */
        public void postVideoSizeChanged(VideoSize videoSize) {
            if (handler != null) {
                handler.post(() -> deliverVideoSizeChanged(videoSize));
            }
        }

        /**
         * Invokes {@link VideoEventListener#onRenderedFirstFrame(Object, long)}.
         */
        public void postRenderedFirstFrame(Object output) {
            if (handler != null) {
                // The time is read on the calling thread at post time, so a delay in the handler
                // queue does not shift the reported render time.
                long renderTimeMs = SystemClock.elapsedRealtime();
                handler.post(() -> deliverRenderedFirstFrame(output, renderTimeMs));
            }
        }

        /**
         * Invokes {@link VideoEventListener#onVideoDecoderReleased(String)}.
         */
        public void postDecoderReleased(String decoderName) {
            if (handler != null) {
                handler.post(() -> deliverDecoderReleased(decoderName));
            }
        }

        /**
         * Invokes {@link VideoEventListener#onVideoDisabled(DecoderCounters)}.
         */
        public void postVideoDisabled(DecoderCounters counters) {
            // This runs even for a no-op dispatcher. It also runs before posting, so it happens on
            // the calling thread.
            counters.ensureUpdated();
            if (handler != null) {
                handler.post(() -> deliverVideoDisabled(counters));
            }
        }

        /**
         * Invokes {@link VideoEventListener#onDroppedFrames(int, long)}.
         */
        public void postDroppedFrames(int droppedFrameCount, long elapsedMs) {
            if (handler != null) {
                handler.post(() -> deliverDroppedFrames(droppedFrameCount, elapsedMs));
            }
        }

        /**
         * Invokes {@link VideoEventListener#onVideoCodecError(Exception)}.
         */
        public void postCodecError(Exception codecError) {
            if (handler != null) {
                handler.post(() -> deliverCodecError(codecError));
            }
        }

        // Internal methods.

        private void deliverVideoEnabled(DecoderCounters counters) {
            // Only reached from a posted task, and tasks are posted only when a listener exists.
            Util.castNonNull(listener).onVideoEnabled(counters);
        }

        private void deliverDecoderInitialized(
                String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            Util.castNonNull(listener)
                    .onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }

        @SuppressWarnings("deprecation")
        private void deliverInputFormatChanged(Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
            // Both overloads are called, the deprecated one first, so a listener implementing
            // either one still receives the change.
            Util.castNonNull(listener).onVideoInputFormatChanged(format);
            Util.castNonNull(listener).onVideoInputFormatChanged(format, decoderReuseEvaluation);
        }

        private void deliverFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount) {
            Util.castNonNull(listener).onVideoFrameProcessingOffset(totalProcessingOffsetUs, frameCount);
        }

        private void deliverVideoSizeChanged(VideoSize videoSize) {
            Util.castNonNull(listener).onVideoSizeChanged(videoSize);
        }

        private void deliverRenderedFirstFrame(Object output, long renderTimeMs) {
            Util.castNonNull(listener).onRenderedFirstFrame(output, renderTimeMs);
        }

        private void deliverDecoderReleased(String decoderName) {
            Util.castNonNull(listener).onVideoDecoderReleased(decoderName);
        }

        private void deliverVideoDisabled(DecoderCounters counters) {
            // Called again on the handler thread, just before the listener reads the counters.
            counters.ensureUpdated();
            Util.castNonNull(listener).onVideoDisabled(counters);
        }

        private void deliverDroppedFrames(int droppedFrameCount, long elapsedMs) {
            Util.castNonNull(listener).onDroppedFrames(droppedFrameCount, elapsedMs);
        }

        private void deliverCodecError(Exception codecError) {
            Util.castNonNull(listener).onVideoCodecError(codecError);
        }
    }

    /**
     * Called when video is enabled.
     *
     * @param counters The decoder counters.
     */
    void onVideoEnabled(DecoderCounters counters);

    /**
     * Called when a video decoder has been initialized.
     *
     * @param decoderName               The decoder that was initialized.
     * @param initializedTimestampMs    {@link SystemClock#elapsedRealtime()} when initialization
     *                                  finished.
     * @param initializationDurationMs  The time taken to initialize the decoder in milliseconds.
     */
    void onVideoDecoderInitialized(
            String decoderName, long initializedTimestampMs, long initializationDurationMs);

    /**
     * Called when the input format changes.
     *
     * @param format                  The new format.
     * @param decoderReuseEvaluation Information about any change in the decoder being used.
     */
    void onVideoInputFormatChanged(
            Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

    /**
     * @deprecated Use {@link #onVideoInputFormatChanged(Format, DecoderReuseEvaluation)}.
     */
    @Deprecated
    void onVideoInputFormatChanged(Format format);

    /**
     * Called to report the processing offset of video frames.
     *
     * @param totalVideoFrameProcessingOffsetUs The total offset, in microseconds.
     * @param frameCount                        The number of frames over which the offset has
     *                                          accumulated.
     */
    void onVideoFrameProcessingOffset(
            long totalVideoFrameProcessingOffsetUs, int frameCount);

    /**
     * Called when the size of the video changes.
     */
    void onVideoSizeChanged(VideoSize videoSize);

    /**
     * Called when the first frame is rendered.
     *
     * @param output       The output that consumes rendered frames.
     * @param renderTimeMs The {@link SystemClock#elapsedRealtime()} when the first frame was
     *                     rendered.
     */
    void onRenderedFirstFrame(Object output, long renderTimeMs);

    /**
     * Called when a video decoder is released.
     *
     * @param decoderName The decoder that was released.
     */
    void onVideoDecoderReleased(String decoderName);

    /**
     * Called when video is disabled.
     *
     * @param counters The decoder counters.
     */
    void onVideoDisabled(DecoderCounters counters);

    /**
     * Called to report the number of dropped frames.
     *
     * @param count     The number of dropped frames.
     * @param elapsedMs The duration in milliseconds over which the frames were dropped.
     */
    void onDroppedFrames(int count, long elapsedMs);

    /**
     * Called when a video decoder encounters an error.
     *
     * @param videoCodecError The error.
     */
    void onVideoCodecError(Exception videoCodecError);
}
