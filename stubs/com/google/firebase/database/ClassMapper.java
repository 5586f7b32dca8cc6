// Stand-in for the Firebase Realtime Database client: converts written values into the data tree
// and read values into the requested Java types (the real client's class mapper, made small).
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class ClassMapper {
    private ClassMapper() {
    }

    /**
     * A value given to setValue/updateChildren in tree form: Strings and Booleans as they are,
     * whole numbers as Long, other numbers as Double, maps, lists and arrays as child maps (lists
     * keyed "0", "1", ...), enums by name, and any other object by its public getters (getX, isX)
     * and public fields. Null, and a map that ends up empty, mean no value.
     */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            if (value instanceof Double || value instanceof Float) {
                double d = ((Number) value).doubleValue();
                if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) return (long) d;
                if (Double.isNaN(d) || Double.isInfinite(d)) {
                    throw new DatabaseException("A number to store must be finite, not " + d);
                }
                return d;
            }
            return ((Number) value).longValue();
        }
        if (value instanceof Character) {
            throw new DatabaseException("A char can't be stored: store a String");
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        Map<String, Object> children = new LinkedHashMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new DatabaseException("A map to store needs String keys");
                }
                String key = (String) e.getKey();
                if (MemoryStore.parsePath(key).size() != 1) {
                    throw new DatabaseException("The map key \"" + key + "\" is not one path segment");
                }
                children.put(key, toTree(e.getValue()));
            }
        } else if (value instanceof Collection || value.getClass().isArray()) {
            // The real client refuses arrays and any Collection that is not a List, but this stub
            // stores both, keyed by position.
            Object[] items = value instanceof Collection ? ((Collection<?>) value).toArray() : boxed(value);
            for (int i = 0; i < items.length; i++) children.put(String.valueOf(i), toTree(items[i]));
        } else {
            Class<?> type = value.getClass();
            try {
                for (Method m : type.getMethods()) {
                    String name = getterName(m);
                    if (name != null) children.put(name, toTree(m.invoke(value)));
                }
                for (Field f : type.getFields()) {
                    int mod = f.getModifiers();
                    if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod)) {
                        children.put(f.getName(), toTree(f.get(value)));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Failed to serialize " + type.getName() + ": " + e, e);
            }
        }
        return MemoryStore.node(children);
    }

    /** A plain value (Map, String, Long, Double, Boolean or null) as an instance of type. */
    @SuppressWarnings("unchecked")
    static <T> T convert(Object value, Class<T> type) {
        if (value == null) return null;
        if (type == Object.class || type.isInstance(value) && !type.isPrimitive()) return (T) value;
        // Numbers and booleans are written out as text here, while the real client reads only a
        // String as a String, so a Long 42 gives "42" here but fails there.
        if (type == String.class) {
            if (value instanceof Map) throw failed(value, type);
            return (T) String.valueOf(value);
        }
        Class<?> boxed = box(type);
        if (boxed == Boolean.class) {
            if (value instanceof Boolean) return (T) value;
            // Only this stub turns the strings "true" and "false" into a Boolean; the real client
            // accepts a Boolean alone.
            if ("true".equals(value) || "false".equals(value)) return (T) Boolean.valueOf((String) value);
            throw failed(value, type);
        }
        if (Number.class.isAssignableFrom(boxed)) {
            Number n;
            if (value instanceof Number) {
                n = (Number) value;
            } else if (value instanceof String) {
                try {
                    n = Double.parseDouble((String) value);
                } catch (NumberFormatException e) {
                    throw failed(value, type);
                }
            } else {
                throw failed(value, type);
            }
            if (boxed == Long.class) return (T) Long.valueOf(n.longValue());
            // intValue wraps a value outside the int range, so Long 4294967297 gives 1 here, while
            // the real client throws for a number outside the 32-bit range.
            if (boxed == Integer.class) return (T) Integer.valueOf(n.intValue());
            if (boxed == Double.class) return (T) Double.valueOf(n.doubleValue());
            if (boxed == Float.class) return (T) Float.valueOf(n.floatValue());
            if (boxed == Short.class) return (T) Short.valueOf(n.shortValue());
            if (boxed == Byte.class) return (T) Byte.valueOf(n.byteValue());
            throw failed(value, type);
        }
        if (type.isEnum()) {
            for (T constant : type.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(value)) return constant;
            }
            throw new DatabaseException("\"" + value + "\" names no constant of " + type.getName());
        }
        if (!(value instanceof Map) || type.isInterface() || type.isArray()) throw failed(value, type);
        return toBean((Map<String, Object>) value, type);
    }

    private static <T> T toBean(Map<String, Object> values, Class<T> type) {
        T bean;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            bean = constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Reading into " + type.getName() + " needs a constructor without arguments");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create an instance of " + type.getName() + ": " + e, e);
        }
        for (Map.Entry<String, Object> e : values.entrySet()) {
            try {
                Method setter = setter(type, e.getKey());
                if (setter != null) {
                    setter.invoke(bean, convert(e.getValue(), setter.getParameterTypes()[0]));
                    continue;
                }
                Field field = field(type, e.getKey());
                if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(e.getValue(), field.getType()));
                }
                // Like the real client, a value with no setter or field is left out.
            } catch (ReflectiveOperationException ex) {
                throw new DatabaseException("Could not set " + e.getKey() + " on " + type.getName() + ": " + ex, ex);
            }
        }
        return bean;
    }

    /** The property a public getter stands for (getJobTitle -> jobTitle, getURL -> url), or null. */
    private static String getterName(Method m) {
        if (m.getDeclaringClass() == Object.class || Modifier.isStatic(m.getModifiers())
                || m.getParameterTypes().length != 0 || m.getReturnType() == void.class
                || m.isBridge() || m.isSynthetic()) {
            return null;
        }
        String name = m.getName();
        String rest;
        if (name.startsWith("get") && name.length() > 3) {
            rest = name.substring(3);
        } else if (name.startsWith("is") && name.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
            rest = name.substring(2);
        } else {
            return null;
        }
        return propertyName(rest);
    }

    private static String propertyName(String rest) {
        char[] chars = rest.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static Method setter(Class<?> type, String property) {
        Method loose = null;
        for (Method m : type.getMethods()) {
            if (!m.getName().startsWith("set") || m.getName().length() == 3 || m.getParameterTypes().length != 1
                    || Modifier.isStatic(m.getModifiers())) {
                continue;
            }
            String name = propertyName(m.getName().substring(3));
            if (name.equals(property)) return m;
            if (name.equalsIgnoreCase(property)) loose = m;
        }
        return loose;
    }

    private static Field field(Class<?> type, String property) {
        Field loose = null;
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || Modifier.isFinal(mod)) continue;
                if (f.getName().equals(property)) return f;
                if (loose == null && f.getName().toLowerCase(Locale.US).equals(property.toLowerCase(Locale.US))) loose = f;
            }
        }
        return loose;
    }

    private static Object[] boxed(Object array) {
        Object[] items = new Object[Array.getLength(array)];
        for (int i = 0; i < items.length; i++) items[i] = Array.get(array, i);
        return items;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        return type;
    }

    private static DatabaseException failed(Object value, Class<?> type) {
        return new DatabaseException("Can't read a " + value.getClass().getSimpleName()
                + " as " + type.getName());
    }
}
