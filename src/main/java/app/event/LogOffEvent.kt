package app.event

/** The user was logged out or the account was deleted: screens drop the user shown. */
class LogOffEvent
