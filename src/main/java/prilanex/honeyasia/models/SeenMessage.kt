package prilanex.honeyasia.models

/**
 * Named by CurrentUser; no member of it is read.
 */
class SeenMessage
