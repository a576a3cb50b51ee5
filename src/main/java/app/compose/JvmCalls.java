package app.compose;

/** Reaches library members that the decompiled sources call by names Java and Kotlin source cannot write. */
public final class JvmCalls {
    private JvmCalls() {
    }

    /**
     * Calls the library member with this JVM name on receiver (null for a top-level function).
     * Scaffold, Surface and the ColorScheme colours take or return Color, an inline class, so Kotlin
     * publishes them under mangled names (Scaffold-TvnljyQ, ...) that Java source cannot spell; and
     * the compiled-form Kotlin bodies (PageHeaderContent, ...) call composables with the
     * composer they are handed, which Kotlin source cannot write.
     */
    public static Object callByJvmName(Class<?> owner, String name, Object receiver, Object... args) {
        for (java.lang.reflect.Method method : owner.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(receiver, args);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new NoSuchMethodError(owner.getName() + "." + name);
    }
}
