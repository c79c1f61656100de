// Stand-in for Koin 1.0's InstanceRegistry: written from this project's callers.
package org.koin.core.instance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

public class InstanceRegistry {
    private final List<BeanDefinition<?>> definitions = new ArrayList<>();
    private final Map<BeanDefinition<?>, Object> singles = new HashMap<>();

    public synchronized void saveDefinitions(List<BeanDefinition<?>> added) {
        definitions.addAll(added);
    }

    public synchronized Object resolve(InstanceRequest request) {
        String name = request.getName();
        List<BeanDefinition<?>> found = new ArrayList<>();
        // Matches only the primary type and throws IllegalStateException, whereas Koin 1.0 also
        // matches types added with bind and throws its own exceptions.
        for (BeanDefinition<?> definition : definitions) {
            if (definition.getPrimaryType().equals(request.getClazz())
                    && (name.isEmpty() || name.equals(definition.getName()))) {
                found.add(definition);
            }
        }
        if (found.size() != 1) {
            throw new IllegalStateException((found.isEmpty() ? "No definition" : "Several definitions")
                    + " for type '" + JvmClassMappingKt.getJavaClass(request.getClazz()).getName() + "' and name '" + name + "'");
        }
        BeanDefinition<?> definition = found.get(0);
        if (definition.getKind() == Kind.Single && singles.containsKey(definition)) {
            return singles.get(definition);
        }
        Object instance = definition.getDefinition().invoke(request.getParameters().invoke());
        if (definition.getKind() == Kind.Single) {
            singles.put(definition, instance);
        }
        return instance;
    }
}
