package app.event

/** The question-bank page finished laying out; isUpdate when it was reloaded. */
class LayoutEvent(val isUpdate: Boolean)
