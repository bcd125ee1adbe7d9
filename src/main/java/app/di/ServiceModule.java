package app.di;

import org.koin.core.module.Module;

public final class ServiceModule {
    /**
     * Built once when the class loads; getModule always returns this same instance.
     */
    private static final Module module = m.a.d.a.b(
            (boolean)false,
            (boolean)false,
            ServiceModuleDefinition.INSTANCE,
            3,
            (Object)null);

    public static final Module getModule() {
        return module;
    }
}
