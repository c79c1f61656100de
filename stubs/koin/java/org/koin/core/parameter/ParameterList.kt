// Stand-in for Koin 1.0's ParameterList and its builders: written from this project's callers.
package org.koin.core.parameter

@Suppress("UNCHECKED_CAST")
class ParameterList(vararg val values: Any?) {
    operator fun <T> component1(): T = values[0] as T

    operator fun <T> component2(): T = values[1] as T
}

fun emptyParameterDefinition(): () -> ParameterList = { ParameterList() }

fun parametersOf(vararg values: Any?): ParameterList = ParameterList(*values)
