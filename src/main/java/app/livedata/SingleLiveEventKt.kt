/*
 * Fires an event with no payload; Unit is non-null, so observers receive it.
 */
package app.livedata

fun SingleLiveEvent<Unit>.emit() {
    value = Unit
}
