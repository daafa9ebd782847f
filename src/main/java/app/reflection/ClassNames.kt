/*
 * Resolves the canonical names of two types once, when the object initializes.
 */
package app.reflection

import app.types.FirstType
import app.types.SecondType

object ClassNames {

    val firstTypeName = FirstType::class.java.canonicalName as String

    val secondTypeName = SecondType::class.java.canonicalName as String

}
