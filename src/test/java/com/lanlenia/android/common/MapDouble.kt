package com.lanlenia.android.common

import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The map that the Maps SDK hands to a screen's onMapReady, for a host with no map renderer: its delegates answer
 * with the markers the screen adds (at their positions) and with defaults otherwise.
 */
object MapDouble {
    private fun <T> stub(type: Class<T>, answer: (Method, Array<Any?>) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method, args ?: emptyArray()) ?: when (val t = method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                java.lang.Double.TYPE -> 0.0
                java.lang.Long.TYPE -> 0L
                else -> if (t.isInterface && t.name.startsWith("com.google.android.gms")) stub(t) else null
            }
        })

    /** Hands a map to [screen] as the SDK does once the map is ready. */
    fun ready(screen: OnMapReadyCallback) {
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(stub(zzi::class.java))
        screen.onMapReady(GoogleMap(stub(IGoogleMapDelegate::class.java) { method, args ->
            when (method.name) {
                "getCameraPosition" -> CameraPosition(LatLng(13.75, 100.53), 15f, 0f, 0f)
                "addMarker" -> (args[0] as MarkerOptions).position.let { at ->
                    stub(zzah::class.java) { marker, _ -> at.takeIf { marker.returnType == LatLng::class.java } }
                }
                else -> null
            }
        }))
    }
}
