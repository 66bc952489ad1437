package app.event

/** A theme switch; theme "1" is the dark one. */
class AppTheme(val theme: String)
