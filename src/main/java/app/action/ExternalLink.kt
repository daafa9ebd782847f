package app.action

import android.net.Uri

/**
 * A link that the browser opens.
 */
data class ExternalLink(
    val uri: Uri
) : Promotion2

typealias OpenUri = ExternalLink
