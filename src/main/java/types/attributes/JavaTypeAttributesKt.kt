package types.attributes

import cu.f1_2
import tv.r1_2

/**
 * This always produces INFLEXIBLE flexibility and no default type. A null typeParameter leaves the
 * visited set null rather than empty.
 */
fun r1_2.createJavaTypeAttributes(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    typeParameter: f1_2? = null
) =
    JavaTypeAttributes(
        this,
        visitedTypeParameters = typeParameter?.let { setOf(it) },
        isRaw = isRaw,
        isForAnnotationParameter = isForAnnotationParameter
    )
