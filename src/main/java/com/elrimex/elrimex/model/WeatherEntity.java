/*
 * Day and night weather values, each held as a code, a temperature and a picture string, set and
 * read through plain accessors with no conversion between code and picture.
 */
package com.elrimex.elrimex.model;

public class WeatherEntity {
	private String day_weather_code;
	private String night_weather_code;
	/**
	 * Temperatures are ints defaulting to 0 until set, so an unset value cannot be told apart from
	 * a real 0 reading.
	 */
	private int day_air_temperature;
	private int night_air_temperature;

	/**
	 * Picture fields are plain strings, not derived from the weather codes; each must be set on
	 * its own.
	 */
	private String day_weather_pic;
	private String night_weather_pic;

	public String getDay_weather_code() {
		return day_weather_code;
	}

	public void setDay_weather_code(String day_weather_code) {
		this.day_weather_code = day_weather_code;
	}

	public String getNight_weather_code() {
		return night_weather_code;
	}

	public void setNight_weather_code(String night_weather_code) {
		this.night_weather_code = night_weather_code;
	}

	public int getDay_air_temperature() {
		return day_air_temperature;
	}

	public void setDay_air_temperature(int day_air_temperature) {
		this.day_air_temperature = day_air_temperature;
	}

	public int getNight_air_temperature() {
		return night_air_temperature;
	}

	public void setNight_air_temperature(int night_air_temperature) {
		this.night_air_temperature = night_air_temperature;
	}

	public String getDay_weather_pic() {
		return day_weather_pic;
	}

	public void setDay_weather_pic(String day_weather_pic) {
		this.day_weather_pic = day_weather_pic;
	}

	public String getNight_weather_pic() {
		return night_weather_pic;
	}

	public void setNight_weather_pic(String night_weather_pic) {
		this.night_weather_pic = night_weather_pic;
	}

}
