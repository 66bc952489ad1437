package app.event

/** The video tab must be rebuilt. */
class VideoChangeEvent
