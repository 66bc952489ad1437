package app.event

/** The signed-in user's avatar and nickname. */
class UserInfoEvent(val avatar: String, val nickname: String)
