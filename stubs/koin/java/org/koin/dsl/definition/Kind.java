// Stand-in for Koin 1.0's definition Kind: written from this project's callers.
package org.koin.dsl.definition;

public enum Kind {
    Single, Factory
}
