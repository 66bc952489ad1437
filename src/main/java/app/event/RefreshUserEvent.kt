package app.event

/** The stored user or VIP status changed: the "Me" tab reloads it. */
class RefreshUserEvent
