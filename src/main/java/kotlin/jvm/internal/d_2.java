package kotlin.jvm.internal;

/** Kotlin's ClassReference under the short name R8 gave it: the Java class behind a KClass. */
public final class d_2 {
    public final Class<?> jClass;

    public d_2(Class<?> jClass) {
        this.jClass = jClass;
    }
}
