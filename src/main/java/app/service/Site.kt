package app.service

import app.billing3.Account2

/** A service site: its identifier and the account it belongs to. */
class Site(val uuid: String, val account: Account2)
