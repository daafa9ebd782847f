/*
 * Helpers for checking permissions and intent resolvability, and for opening a map location in
 * Maps or, failing that, a web URL.
 */
package app.ui.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.content.ContextCompat

fun Context.hasPermission(permission: String): Boolean {
    // An empty permission name gives false without asking the system.
    return permission.isNotEmpty() &&
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

fun Context.openMap(latitude: Double, longitude: Double, name: String) {
    val latLng = "$latitude,$longitude"
    var mapIntent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("geo:0,0?q=$latLng ($name)")
    ).apply {
        setPackage("com.google.android.apps.maps")
    }
    // When the maps package cannot handle the geo intent, the same query goes to the web URL with
    // no package set.
    if (mapIntent.resolveActivity(packageManager) != null) startActivity(mapIntent)
    else {
        mapIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("https://maps.google.com/?q=$latLng ($name)")
        }
        startActivity(mapIntent)
    }
}

fun Context.canResolve(intent: Intent?): Boolean =
    intent?.resolveActivity(packageManager) != null
