package app.event

/** The VIP status: "1" VIP, anything else not. */
class VipStatusEvent(val status: String = "0")
