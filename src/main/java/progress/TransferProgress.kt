package progress

/** Progress of a download in percent, 0..100. */
class TransferProgress(val progress: Int)
