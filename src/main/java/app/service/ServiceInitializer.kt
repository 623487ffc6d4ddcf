package app.service

/** A service that sets itself up once per process when its class is first loaded. */
interface ServiceInitializer
