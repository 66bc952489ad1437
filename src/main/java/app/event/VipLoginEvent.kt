package app.event

/** Whether the VIP check found a logged-in user. */
class VipLoginEvent(val isLogin: Boolean)
