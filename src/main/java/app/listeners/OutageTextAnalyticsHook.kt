package app.listeners

import app.links.LinkHandler

/** Reports which phone number of the outage texts was tapped. */
open class OutageTextAnalyticsHook : LinkHandler.UrlListener by EmergencyPhoneDialer()
