package app.event

/** The server's VIP answer failed its signature check. */
class VipErrorEvent
