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
     * composer they are handed, which Kotlin source cannot write. A public method of a
     * package-private library class (OnBackInstance.getChannel, ...) is made accessible first.
     */
    public static Object callByJvmName(Class<?> owner, String name, Object receiver, Object... args) {
        for (java.lang.reflect.Method method : owner.getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                try {
                    method.setAccessible(true);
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

    /**
     * Builds owner through the constructor that takes these arguments; one whose last
     * parameter is Kotlin's DefaultConstructorMarker (the synthetic defaults or inline-class
     * constructor, e.g. SolidColor(long), ImageVector.Builder with its default mask) gets null there.
     * A library's package-private constructor (a compiled suspend lambda's, SessionMutex.Session's)
     * is made accessible first.
     */
    public static Object construct(Class<?> owner, Object... args) {
        for (java.lang.reflect.Constructor<?> constructor : owner.getDeclaredConstructors()) {
            Class<?>[] types = constructor.getParameterTypes();
            Object[] actual = args;
            if (types.length == args.length + 1
                    && types[args.length].getName().equals("kotlin.jvm.internal.DefaultConstructorMarker")) {
                actual = java.util.Arrays.copyOf(args, args.length + 1);
                types = java.util.Arrays.copyOf(types, args.length);
            }
            if (accepts(types, args)) {
                try {
                    constructor.setAccessible(true);
                    return constructor.newInstance(actual);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
                    if (e.getCause() instanceof Error) throw (Error) e.getCause();
                    throw new IllegalStateException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new NoSuchMethodError(owner.getName() + ".<init>");
    }

    // Overloads share a JVM name (Icon-ww6aTOc takes an ImageVector, an ImageBitmap or a Painter),
    // so the argument types pick one; boxed numbers widen to primitive parameters as invoke does.
    private static boolean accepts(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            Object arg = args[i];
            if (!types[i].isPrimitive()) {
                if (arg != null && !types[i].isInstance(arg)) return false;
            } else if (types[i] == boolean.class ? !(arg instanceof Boolean) : !(arg instanceof Number || arg instanceof Character)) {
                return false;
            }
        }
        return true;
    }
}
