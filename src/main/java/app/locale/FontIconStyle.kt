/*
 * Names three weights of the icon font, from regular to bold.
 */
package app.locale

enum class FontIconStyle {

    FC_ICONIC_REGULAR,      //0

    FC_ICONIC_MEDIUM,       //1

    FC_ICONIC_BOLD          //2
}
