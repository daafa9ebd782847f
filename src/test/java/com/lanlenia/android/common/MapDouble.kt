package com.lanlenia.android.common

import com.google.android.gms.dynamic.ObjectWrapper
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
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * The map that the Maps SDK hands to a screen's onMapReady, for a host with no map renderer: its delegates answer
 * with the markers the screen adds (at their positions), move the camera where the screen moves it, keep the
 * listeners the screen sets, and answer with defaults otherwise. A user's gestures are handed to those listeners.
 */
object MapDouble {
    private var camera = LatLng(13.75, 100.53)
    private val listeners = HashMap<String, Any>()
    private var marker: zzah? = null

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
        listeners.clear()
        CameraUpdateFactory.zza(stub(ICameraUpdateFactoryDelegate::class.java) { method, args ->
            (args.firstOrNull() as? LatLng)?.takeIf { method.name.startsWith("newLatLng") }?.let { ObjectWrapper.wrap(it) }
        })
        BitmapDescriptorFactory.zza(stub(zzi::class.java))
        screen.onMapReady(GoogleMap(stub(IGoogleMapDelegate::class.java) { method, args ->
            when {
                method.name == "getCameraPosition" -> CameraPosition(camera, 15f, 0f, 0f)
                method.name.endsWith("Camera") -> { (args[0] as? ObjectWrapper<*>)?.let { ObjectWrapper.unwrap<Any>(it) as? LatLng }?.let { camera = it }; null }
                method.name.startsWith("setOn") -> { args[0]?.let { listeners[method.name] = it } ?: listeners.remove(method.name); null }
                method.name == "addMarker" -> (args[0] as MarkerOptions).position.let { at ->
                    stub(zzah::class.java) { m, _ -> at.takeIf { m.returnType == LatLng::class.java } }.also { marker = it }
                }
                else -> null
            }
        }))
    }

    /** The listener of [type] that the screen set on the map, as the SDK would call it. */
    private fun <T> listener(type: Class<T>): T? = listeners.values.firstNotNullOfOrNull { holder ->
        holder.javaClass.declaredFields.firstOrNull { type.isAssignableFrom(it.type) }?.let { type.cast(it.apply { isAccessible = true }.get(holder)) }
    }

    /** The user drags the map until [to] is under its centre. */
    fun drag(to: LatLng) {
        listener(GoogleMap.OnCameraMoveStartedListener::class.java)?.onCameraMoveStarted(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        camera = to
        listener(GoogleMap.OnCameraMoveListener::class.java)?.onCameraMove()
        idle()
    }

    /** The camera comes to rest. */
    fun idle() = listener(GoogleMap.OnCameraIdleListener::class.java)!!.onCameraIdle()

    /** The user taps the info window of the last marker. */
    fun tapInfoWindow() = listener(GoogleMap.OnInfoWindowClickListener::class.java)!!.onInfoWindowClick(Marker(marker!!))
}
