/*
 * Builds JavaTypeAttributes from a type usage with inflexible flexibility and no default type,
 * turning an optional type parameter into a singleton visited set, or null when absent.
 */
package types.attributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeUsage

fun TypeUsage.createJavaTypeAttributes(
    isForAnnotationParameter: Boolean = false,
    isRaw: Boolean = false,
    typeParameter: TypeParameterDescriptor? = null
) =
    JavaTypeAttributes(
        this,
        visitedTypeParameters = typeParameter?.let { setOf(it) },
        isRaw = isRaw,
        isForAnnotationParameter = isForAnnotationParameter
    )
