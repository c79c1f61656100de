// Stand-in for Koin 1.0's InstanceRequest: written from this project's callers.
package org.koin.core.instance;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import org.koin.core.parameter.ParameterList;

public class InstanceRequest {
    private final String name;
    private final KClass<?> clazz;
    private final Function0<ParameterList> parameters;

    public InstanceRequest(String name, KClass<?> clazz, String module, Function0<ParameterList> parameters) {
        // The module argument is dropped, unlike Koin, which keeps it on the request.
        this.name = name;
        this.clazz = clazz;
        this.parameters = parameters;
    }

    public String getName() {
        return name;
    }

    public KClass<?> getClazz() {
        return clazz;
    }

    public Function0<ParameterList> getParameters() {
        return parameters;
    }
}
