// Stand-in for Koin 1.0's BeanDefinition: written from this project's callers.
package org.koin.dsl.definition;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParameterList;

public class BeanDefinition<T> {
    private final String name;
    private final KClass<?> primaryType;
    private final Kind kind;
    private final Function1<ParameterList, T> definition;

    // Kotlin's default-argument form: the callers leave types, path and attributes (mask 140) unset.
    public BeanDefinition(String name, KClass<?> primaryType, List types, Object path, Kind kind, boolean isEager,
            boolean allowOverride, Map attributes, Function1<ParameterList, T> definition, int mask,
            DefaultConstructorMarker marker) {
        // Only the name, primary type, kind and factory are kept; Koin also keeps the bound types,
        // path, eager and override flags and attributes.
        this.name = name;
        this.primaryType = primaryType;
        this.kind = kind;
        this.definition = definition;
    }

    public String getName() {
        return name;
    }

    public KClass<?> getPrimaryType() {
        return primaryType;
    }

    public Kind getKind() {
        return kind;
    }

    public Function1<ParameterList, T> getDefinition() {
        return definition;
    }
}
