package app.event

/** The login state as the last VIP check found it. */
class LoginEvent(val isLogin: Boolean)
