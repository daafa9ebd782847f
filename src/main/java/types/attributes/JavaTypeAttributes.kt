/*
 * Holds immutable attributes for how a Java type is used, extending the erasure attributes with a
 * flexibility, a raw flag and an annotation-parameter flag. Every modifier, including the
 * withDefaultType and addTypeParameter overrides, returns a fresh instance through copy and leaves
 * the receiver unchanged. Equality, hashing and toString are written by hand because the class is
 * not a data class.
 */
package types.attributes

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

class JavaTypeAttributes(
    override val howThisTypeIsUsed: TypeUsage,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    override val defaultType: SimpleType? = null
) : ErasureTypeAttributes(howThisTypeIsUsed, visitedTypeParameters, defaultType) {
    /**
     * visitedTypeParameters takes no part in equality, so instances that differ only in which type
     * parameters were visited compare equal.
     */
    override fun equals(other: Any?) =
        other is JavaTypeAttributes && other.defaultType == defaultType && other.howThisTypeIsUsed == howThisTypeIsUsed
                && other.flexibility == flexibility && other.isRaw == isRaw && other.isForAnnotationParameter == isForAnnotationParameter

    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0

        // Each step adds 31 * result to result, which multiplies it by 32 before adding the next
        // hash. With a null defaultType and usage hash u, the first two steps give u and then 32u
        // plus the flexibility hash. visitedTypeParameters is left out, matching equals.
        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0

        return result
    }

    fun copy(
        howThisTypeIsUsed: TypeUsage = this.howThisTypeIsUsed,
        flexibility: JavaTypeFlexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<TypeParameterDescriptor>? = this.visitedTypeParameters,
        defaultType: SimpleType? = this.defaultType
    ): JavaTypeAttributes {
        return JavaTypeAttributes(
            howThisTypeIsUsed, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType
        )
    }

    fun withIsRaw(isRaw: Boolean): JavaTypeAttributes = copy(isRaw = isRaw)

    override fun withDefaultType(defaultType: SimpleType?) = copy(defaultType = defaultType)

    fun withFlexibility(flexibility: JavaTypeFlexibility) = copy(flexibility = flexibility)

    /**
     * A null visited set becomes a singleton; otherwise plus builds a new set with the parameter
     * added, and adding a duplicate leaves the contents the same.
     */
    override fun addTypeParameter(typeParameter: TypeParameterDescriptor) =
        copy(visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter))

    override fun toString() =
        "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw" +
                ", isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters" +
                ", defaultType=$defaultType)"
}
