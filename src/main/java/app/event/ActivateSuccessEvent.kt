package app.event

/** An activation code was accepted. */
class ActivateSuccessEvent
