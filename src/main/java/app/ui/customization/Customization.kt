/*
 * Text font, color and size fields shared by every customization class.
 */
package app.ui.customization

interface Customization {
    val textFontColor: String?
    val textFontSize: Int
    val textFontName: String?
}
