package weather;

import app.frame.FrameModel;

/** Model of the home greeting and weather card (home_card_weather). */
public class WeatherTip extends FrameModel {
}
