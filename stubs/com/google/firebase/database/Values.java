// Stand-in for Firebase Realtime Database (not served): converts app objects to the plain tree
// Firebase stores (bean properties, maps, lists, numbers, strings, booleans) and back.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private Values() {
    }

    /** Firebase key order: 32-bit integer keys first, numerically, then the others as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    static Integer asIndex(String key) {
        if (!key.matches("-?[1-9][0-9]{0,9}|0")) return null;
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    // ---- app object -> plain tree (null for "nothing here") ----

    static Object toPlain(Object o) {
        return toPlain(o, 0);
    }

    private static Object toPlain(Object o, int depth) {
        if (depth > 500) {
            throw new DatabaseException("Exceeded maximum depth of 500, which likely indicates there's an object cycle");
        }
        if (o == null || o instanceof String || o instanceof Boolean) return o;
        if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
            return ((Number) o).longValue();
        }
        if (o instanceof Double || o instanceof Float) return number(((Number) o).doubleValue());
        if (o instanceof Number) {
            throw new DatabaseException("Numbers of type " + o.getClass().getSimpleName() + " are not supported, please use an int, long, float or double");
        }
        if (o instanceof Character) throw new DatabaseException("Characters are not supported, please use Strings");
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o.getClass().isArray()) throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        TreeMap<String, Object> node = newNode();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                // Keys are only checked to be Strings: a key containing '.', '#', '$', '/', '[' or
                // ']' is stored as it is, where the real setValue rejects it as an invalid key.
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                put(node, (String) e.getKey(), toPlain(e.getValue(), depth + 1));
            }
        } else if (o instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) o) put(node, String.valueOf(i++), toPlain(item, depth + 1));
        } else {
            // No annotations are read here or in toBean, so a property marked @Exclude is still
            // written and @PropertyName does not rename it, unlike the real mapper.
            for (Map.Entry<String, Method> e : getters(o.getClass()).entrySet()) {
                try {
                    put(node, e.getKey(), toPlain(e.getValue().invoke(o), depth + 1));
                } catch (ReflectiveOperationException ex) {
                    throw new DatabaseException("Failed to read property " + e.getKey() + " of " + o.getClass().getName(), ex);
                }
            }
            for (Field f : o.getClass().getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || node.containsKey(f.getName())) continue;
                try {
                    put(node, f.getName(), toPlain(f.get(o), depth + 1));
                } catch (IllegalAccessException ex) {
                    throw new DatabaseException("Failed to read field " + f.getName(), ex);
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void put(Map<String, Object> node, String key, Object value) {
        if (value != null) node.put(key, value);
    }

    /** Whole doubles come back from the server as longs. */
    static Object number(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15 && !(d == 0 && 1 / d < 0)) return (long) d;
        return d;
    }

    private static String propertyName(String accessor, int prefix) {
        char[] chars = accessor.substring(prefix).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Map<String, Method> getters(Class<?> c) {
        Map<String, Method> out = new TreeMap<>();
        for (Method m : c.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0 || m.isBridge() || m.isSynthetic()
                    || m.getReturnType() == void.class || m.getDeclaringClass() == Object.class) continue;
            String n = m.getName();
            if (n.startsWith("get") && n.length() > 3) out.put(propertyName(n, 3), m);
            else if (n.startsWith("is") && n.length() > 2) out.put(propertyName(n, 2), m);
        }
        return out;
    }

    // ---- plain tree -> app object ----

    /** Plain value as getValue() returns it: HashMap for objects, ArrayList for array-like keys. */
    static Object toJava(Object plain) {
        if (!(plain instanceof Map)) return plain;
        Map<?, ?> node = (Map<?, ?>) plain;
        int max = -1;
        boolean arrayLike = true;
        for (Object k : node.keySet()) {
            Integer i = asIndex((String) k);
            if (i == null || i < 0) {
                arrayLike = false;
                break;
            }
            max = Math.max(max, i);
        }
        if (arrayLike && max < 2 * node.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toJava(node.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : node.entrySet()) map.put((String) e.getKey(), toJava(e.getValue()));
        return map;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object plain, Class<T> cls) {
        return (T) convert(plain, (Type) cls);
    }

    private static Object convert(Object v, Type type) {
        if (v == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return toJava(v);
        if (raw == String.class) {
            if (v instanceof String) return v;
            throw failed(v, "String");
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (v instanceof Boolean) return v;
            throw failed(v, "boolean");
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            if (!(v instanceof Number)) throw failed(v, raw.getSimpleName());
            Number n = (Number) v;
            // Out-of-range values wrap here instead of failing: a stored 3000000000 becomes
            // -1294967296, where the real mapper throws.
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Long.class || raw == long.class) return n.longValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
            if (raw == Short.class || raw == short.class) return n.shortValue();
            if (raw == Byte.class || raw == byte.class) return n.byteValue();
            if (raw == Number.class) return n;
            throw failed(v, raw.getSimpleName());
        }
        if (raw.isEnum()) {
            for (Object c : raw.getEnumConstants()) {
                if (((Enum<?>) c).name().equals(v)) return c;
            }
            throw new DatabaseException("Could not find enum value of " + raw.getName() + " for value \"" + v + "\"");
        }
        if (Collection.class.isAssignableFrom(raw)) {
            // Any map is accepted, and its values are taken in key order. Keys "0" and "2" give
            // [a, c] here, not the [a, null, c] of the real mapper. Non-index keys are not
            // rejected, while the real mapper throws unless the data is array-like.
            if (!(v instanceof Map)) throw failed(v, "List");
            Type item = typeArgument(type, 0);
            List<Object> out = new ArrayList<>();
            for (Object o : ((Map<?, ?>) v).values()) out.add(convert(o, item));
            return out;
        }
        if (Map.class.isAssignableFrom(raw)) {
            if (!(v instanceof Map)) throw failed(v, "Map");
            Type item = typeArgument(type, 1);
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put((String) e.getKey(), convert(e.getValue(), item));
            return out;
        }
        if (raw.isArray()) throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        if (!(v instanceof Map)) throw failed(v, raw.getName());
        return toBean((Map<?, ?>) v, raw);
    }

    private static Object toBean(Map<?, ?> node, Class<?> cls) {
        Object bean;
        try {
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to create an instance of " + cls.getName(), e);
        }
        Map<String, Method> setters = new LinkedHashMap<>();
        for (Method m : cls.getMethods()) {
            String n = m.getName();
            if (!Modifier.isStatic(m.getModifiers()) && n.startsWith("set") && n.length() > 3 && m.getParameterTypes().length == 1 && !m.isBridge()) {
                setters.put(propertyName(n, 3), m);
            }
        }
        for (Map.Entry<?, ?> e : node.entrySet()) {
            String name = (String) e.getKey();
            try {
                Method setter = setters.get(name);
                if (setter != null) {
                    Object value = convert(e.getValue(), setter.getGenericParameterTypes()[0]);
                    if (value != null || !setter.getParameterTypes()[0].isPrimitive()) setter.invoke(bean, value);
                    continue;
                }
                // A key with neither a setter nor a writable public field is dropped silently; the
                // real mapper logs a warning for it.
                Field field = publicField(cls, name);
                if (field != null) {
                    Object value = convert(e.getValue(), field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) field.set(bean, value);
                }
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Failed to set property " + name + " of " + cls.getName(), ex);
            }
        }
        return bean;
    }

    private static Field publicField(Class<?> cls, String name) {
        try {
            Field f = cls.getField(name);
            return Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()) ? null : f;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) type).getRawType();
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) {
                Type t = args[index];
                if (t instanceof java.lang.reflect.WildcardType) t = ((java.lang.reflect.WildcardType) t).getUpperBounds()[0];
                return t;
            }
        }
        return Object.class;
    }

    private static DatabaseException failed(Object v, String target) {
        return new DatabaseException("Failed to convert value of type " + v.getClass().getName() + " to " + target);
    }

    /** Deep copy of a stored node, so callers never share the store's maps. */
    static Object copy(Object plain) {
        if (!(plain instanceof Map)) return plain;
        TreeMap<String, Object> node = newNode();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) plain).entrySet()) node.put((String) e.getKey(), copy(e.getValue()));
        return node;
    }
}
