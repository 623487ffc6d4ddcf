package app.billing3

import usage.UsageToolItem

/** One usage tool offered on the Usage tab: what it opens. */
class UsageTool(@JvmField val type: UsageToolItem.Id)
