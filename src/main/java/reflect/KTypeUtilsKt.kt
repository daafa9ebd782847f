package reflect

import kotlin.reflect.KCallable
import kotlin.reflect.KParameter

// The only extension receiver parameter, or null when there is none or more than one
public val KCallable<*>.extensionReceiverParameter: KParameter?
    get() = parameters.singleOrNull { it.kind == KParameter.Kind.EXTENSION_RECEIVER }

// The only instance parameter, or null when there is none or more than one
public val KCallable<*>.instanceParameter: KParameter?
    get() = parameters.singleOrNull { it.kind == KParameter.Kind.INSTANCE }

/**
 * Ordinary value parameters in declaration order, without the instance or extension receiver.
 */
public val KCallable<*>.valueParameters: List<KParameter>
    get() = parameters.filter { it.kind == KParameter.Kind.VALUE }
