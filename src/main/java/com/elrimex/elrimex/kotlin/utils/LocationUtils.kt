/*
 * Resolves the device's last known position into shared companion fields: raw coordinates, a city
 * and locality from the Geocoder, and a second coordinate pair from GpsUtil. getAddress first
 * checks that the GPS or network provider is enabled, then tries the providers in list order on
 * the IO dispatcher and hands the first non-null fix to getLastKnownLocation. endEvent then runs
 * on the main thread, whether the lookup finished, timed out or threw. The fields are written from
 * a background thread and read by any caller.
 */
package com.elrimex.elrimex.kotlin.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Context.LOCATION_SERVICE
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class LocationUtils {
	@SuppressLint("MissingPermission")
	fun getLastKnownLocation(location: Location, geocoder: Geocoder) {
		// city and locality are cleared before geocoding so a failed lookup leaves them empty, but
		// lat_bd and lon_bd are not reset here.
		lat = location.latitude
		lon = location.longitude
		city = ""
		locality = ""
		try {
			val foundAddresses = geocoder.getFromLocation(lat, lon, 1)
			val list = foundAddresses?.toList()
			// An empty result throws here and the catch swallows it, leaving city and locality
			// empty.
			list?.get(0)?.let { address ->
				if (!address.locality.isNullOrEmpty() && !address.subAdminArea.isNullOrEmpty()) {
					// When the two names differ, the one containing 市 becomes the city, with
					// locality preferred if both contain it; for example locality "X市" and
					// subAdminArea "Y市" give city "Y市" and locality "X市". If neither contains 市,
					// both stay empty.
					if (address.locality == address.subAdminArea) {
						city = address.locality
						locality = address.subLocality ?: ""
					} else if (address.locality.contains("市") && address.subAdminArea.contains("市")) {
						city = address.subAdminArea
						locality = address.locality
					} else if (address.locality.contains("市") && !address.subAdminArea.contains("市")) {
						city = address.locality
						locality = address.subLocality ?: ""
					} else if (!address.locality.contains("市") && address.subAdminArea.contains("市")) {
						city = address.subAdminArea
						locality = address.locality
					}
				} else if (!address.locality.isNullOrEmpty() && address.subAdminArea.isNullOrEmpty()) {
					city = address.locality
					locality = address.subLocality ?: ""
				} else if (address.locality.isNullOrEmpty() && !address.subAdminArea.isNullOrEmpty()) {
					city = address.subAdminArea
					locality = ""
				} else {
					city = ""
					locality = ""
				}
			}
		} catch (e: Exception) {
		}
		// The conversion is skipped if either coordinate is exactly 0.0, and lat_bd and lon_bd
		// then keep their previous values.
		if (lat != 0.0 && lon != 0.0) {
			GpsUtil().wgs84_bd09(lat, lon).run {
				if (size > 1) {
					lat_bd = this[0]
					lon_bd = this[1]
				}
			}
		}
	}

	@SuppressLint("ServiceCast")
	fun check(context: Context): Boolean {
		val locationManager = context.getSystemService(LOCATION_SERVICE) as LocationManager
		// 判断GPS是否正常启动
		val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
		// 判断网络是否正常
		val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
		return gps || network
	}

	private val providers = mutableListOf(
		LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
	)

	@JvmOverloads
	fun getAddress(context: Context, endEvent: () -> Unit = ::doNothing) {
		// With no provider enabled, every field is zeroed and endEvent runs at once on the
		// caller's thread.
		if (!check(context)) {
			lat = 0.0
			lon = 0.0
			city = ""
			locality = ""
			lat_bd = 0.0
			lon_bd = 0.0
			endEvent()
			return
		}
		// Failures skip the normal endEvent call, so the handler starts a new scope to run it on
		// the main thread.
		val errorHandler = CoroutineExceptionHandler { _, _ ->
			CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
				withContext(Dispatchers.Main) {
					endEvent()
				}
			}
		}
		CoroutineScope(SupervisorJob() + Dispatchers.Default).launch(errorHandler) {
			// A timeout gives null, which is ignored, and endEvent still runs.
			withTimeoutOrNull(2000) {
				withContext(Dispatchers.IO) {
					val locationManager = context.getSystemService(LOCATION_SERVICE) as LocationManager
					val geocoder = Geocoder(context)
					// Tried in the order GPS, network, passive, and the loop returns after the
					// first provider with a fix. If none has one, the fields stay as they were.
					providers.forEach {
						@SuppressLint("MissingPermission")
						val location = locationManager.getLastKnownLocation(it)
						if (location != null) {
							getLastKnownLocation(location, geocoder)
							return@withContext
						}
					}
				}
			}
			withContext(Dispatchers.Main) {
				endEvent()
			}
		}
	}

	companion object {
		var lat = 0.0
		var lon = 0.0
		var lat_bd = 0.0
		var lon_bd = 0.0
		var city = ""
		var locality = ""

		private fun doNothing() {}
	}
}
