package fw

import java.text.Normalizer

/**
 * The text in Unicode composed form (NFC), so that equal names compare and show alike.
 */
fun String.normalize(): String = Normalizer.normalize(this, Normalizer.Form.NFC)
