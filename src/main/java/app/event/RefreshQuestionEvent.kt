package app.event

/** The stored collected/wrong questions changed. */
class RefreshQuestionEvent
