package app.location2

import com.lanlenia.android.delivery.entity.Location

// Prefers the default location and falls back to the first one; null for a null or empty list.
fun selectLocation(allLocations: List<Location>?): Location? {
  // If several locations are default, find returns the first of them, so list order decides.
  return allLocations
    ?.takeUnless { it.isEmpty() }
    ?.let { allLocations ->
      allLocations.find(Location::isDefault) ?: allLocations.first()
    }
}
