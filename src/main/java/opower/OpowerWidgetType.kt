package opower

/** Which Opower widget OpowerWidgetActivity shows (sent as the "OpowerWidgetName" extra). */
enum class OpowerWidgetType { UsageGraph, SER, PESC }
