package app.event

/** The video tab must be hidden. */
class VideoHideEvent
