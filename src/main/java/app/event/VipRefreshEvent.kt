package app.event

/** The VIP status must be fetched again. */
class VipRefreshEvent
