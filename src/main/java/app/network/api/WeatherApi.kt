package app.network.api

/**
 * The weather service (api.weather.gov); no screen calls it yet.
 */
interface WeatherApi
