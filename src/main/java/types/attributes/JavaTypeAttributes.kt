package types.attributes

import cu.f1_2
import types.attributes.c_2
import tv.o0_2
import tv.r1_2
import tv.y_2

class JavaTypeAttributes(
    override val howThisTypeIsUsed: r1_2,
    val flexibility: c_2 = c_2.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    override val visitedTypeParameters: Set<f1_2>? = null,
    override val defaultType: o0_2? = null
) : y_2(howThisTypeIsUsed, visitedTypeParameters, defaultType) {
    /**
     * visitedTypeParameters is excluded from equality, and hashCode also leaves it out, so the two
     * stay consistent.
     */
    override fun equals(other: Any?) =
        other is JavaTypeAttributes && other.defaultType == defaultType && other.howThisTypeIsUsed == howThisTypeIsUsed
                && other.flexibility == flexibility && other.isRaw == isRaw && other.isForAnnotationParameter == isForAnnotationParameter

    /**
     * Each step computes result = 32 * result + field. For example, with a null defaultType and a
     * howThisTypeIsUsed hash of 5, result becomes 5. A flexibility hash of 2 then gives 5 + 155 +
     * 2 = 162.
     */
    override fun hashCode(): Int {
        var result = defaultType?.hashCode() ?: 0

        result += 31 * result + howThisTypeIsUsed.hashCode()
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0

        return result
    }

    /**
     * Instances are never modified; every with- method returns a new object made through this.
     */
    fun copy(
        howThisTypeIsUsed: r1_2 = this.howThisTypeIsUsed,
        flexibility: c_2 = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<f1_2>? = this.visitedTypeParameters,
        defaultType: o0_2? = this.defaultType
    ): JavaTypeAttributes {
        return JavaTypeAttributes(
            howThisTypeIsUsed, flexibility, isRaw, isForAnnotationParameter, visitedTypeParameters, defaultType
        )
    }

    fun withIsRaw(isRaw: Boolean): JavaTypeAttributes = copy(isRaw = isRaw)

    override fun withDefaultType(defaultType: o0_2?) = copy(defaultType = defaultType)

    fun withFlexibility(flexibility: c_2) = copy(flexibility = flexibility)

    /**
     * A null set becomes a singleton, and otherwise a new set with the parameter added is built.
     */
    override fun addTypeParameter(typeParameter: f1_2) =
        copy(visitedTypeParameters = visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter))

    override fun toString() =
        "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw" +
                ", isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters" +
                ", defaultType=$defaultType)"
}
