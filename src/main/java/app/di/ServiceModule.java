/*
 * Holds the Koin module built once from ServiceModuleDefinition when the class initializes;
 * getModule returns that shared instance.
 */
package app.di;

import org.koin.core.module.Module;

public final class ServiceModule {
    private static final Module module = org.koin.dsl.ModuleKt.module(
            (boolean)false,
            (boolean)false,
            ServiceModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
