package prilanex.honeyasia.models

/**
 * Named by CurrentUser and DetailUser; no member of it is read.
 */
class Settings
