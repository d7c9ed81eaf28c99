// Part of the stand-in for firebase-database; not the real library.
// Converts Java values to the plain values the in-memory tree stores (Boolean, Long, Double,
// String, sorted maps) and back. Plain Java objects are read through their public getters and
// public fields and written back through public setters and public fields; @Exclude and
// @PropertyName are honoured on getters, setters and on the field of the same property (of any
// visibility).
package com.google.firebase.database;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

final class ObjectMapper {

    private static final Map<Class<?>, List<Property>> PROPERTIES = new ConcurrentHashMap<>();

    private ObjectMapper() {
    }

    // ---------------------------------------------------------------- Java -> plain

    static Object toPlain(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        // A Character is stored as a one-letter String here; the real library refuses Characters
        // with a DatabaseException and asks for Strings instead.
        if (value instanceof Character) return value.toString();
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) return ((Number) value).doubleValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            TreeMap<String, Object> out = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // Null keys are dropped and other keys are turned into strings by String.valueOf,
                // while the real library throws for a map whose keys are not Strings.
                if (e.getKey() == null) continue;
                Object child = toPlain(e.getValue());
                if (child != null) out.put(String.valueOf(e.getKey()), child);
            }
            return out.isEmpty() ? null : Collections.unmodifiableMap(out);
        }
        // Any Collection, Sets included, becomes an index-keyed map here; the real library
        // serializes only Lists and throws for other Collections.
        if (value instanceof Collection) {
            return indexed(((Collection<?>) value).toArray());
        }
        // Arrays are stored like lists here, though the real library throws for arrays and asks
        // for Lists instead.
        if (value.getClass().isArray()) {
            int n = Array.getLength(value);
            Object[] items = new Object[n];
            for (int i = 0; i < n; i++) items[i] = Array.get(value, i);
            return indexed(items);
        }
        TreeMap<String, Object> out = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        for (Property p : properties(value.getClass())) {
            if (!p.readable()) continue;
            Object child = toPlain(p.get(value));
            if (child != null) out.put(p.key, child);
        }
        return out.isEmpty() ? null : Collections.unmodifiableMap(out);
    }

    private static Object indexed(Object[] items) {
        TreeMap<String, Object> out = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        for (int i = 0; i < items.length; i++) {
            Object child = toPlain(items[i]);
            if (child != null) out.put(String.valueOf(i), child);
        }
        return out.isEmpty() ? null : Collections.unmodifiableMap(out);
    }

    /** Replaces ServerValue.TIMESTAMP placeholders by the given time. */
    static Object resolveServerValues(Object plain, long now) {
        if (!(plain instanceof Map)) return plain;
        Map<?, ?> map = (Map<?, ?>) plain;
        if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return now;
        TreeMap<String, Object> out = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        boolean changed = false;
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object v = resolveServerValues(e.getValue(), now);
            changed |= v != e.getValue();
            out.put((String) e.getKey(), v);
        }
        return changed ? Collections.unmodifiableMap(out) : plain;
    }

    // ---------------------------------------------------------------- plain -> Java

    @SuppressWarnings("unchecked")
    static <T> T fromPlain(Object plain, Class<T> type) {
        return (T) convert(plain, type);
    }

    /**
     * Every conversion failure below throws IllegalArgumentException, where the real library
     * throws DatabaseException.
     */
    private static Object convert(Object plain, Type type) {
        if (plain == null) return null;
        Class<?> raw = rawClass(type);
        if (raw == Object.class) return toJava(plain);
        if (raw == String.class) {
            if (plain instanceof Map) throw new IllegalArgumentException("Cannot convert a map to String");
            // Numbers and booleans are turned into text here (2.0 gives "2"), while the real
            // library fails unless the stored value is already a String.
            return plain instanceof Double && isIntegral((Double) plain)
                    ? String.valueOf(((Double) plain).longValue()) : String.valueOf(plain);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            if (plain instanceof Boolean) return plain;
            throw new IllegalArgumentException("Cannot convert " + plain.getClass().getSimpleName() + " to boolean");
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            if (!(plain instanceof Number)) {
                throw new IllegalArgumentException("Cannot convert " + plain.getClass().getSimpleName() + " to " + raw.getSimpleName());
            }
            Number n = (Number) plain;
            if (raw == Long.class || raw == long.class) return n.longValue();
            // intValue() wraps a long outside the 32-bit range (2^32 + 1 gives 1), where the real
            // library throws a DatabaseException for such a value.
            if (raw == Integer.class || raw == int.class) return n.intValue();
            if (raw == Double.class || raw == double.class) return n.doubleValue();
            if (raw == Float.class || raw == float.class) return n.floatValue();
            if (raw == Short.class || raw == short.class) return n.shortValue();
            if (raw == Byte.class || raw == byte.class) return n.byteValue();
            if (raw == Number.class) return n;
            throw new IllegalArgumentException("Unsupported number type " + raw.getName());
        }
        if (raw == Character.class || raw == char.class) {
            String s = String.valueOf(plain);
            return s.isEmpty() ? null : s.charAt(0);
        }
        if (raw.isEnum()) {
            for (Object c : raw.getEnumConstants()) {
                if (((Enum<?>) c).name().equals(String.valueOf(plain))) return c;
            }
            throw new IllegalArgumentException("No enum constant " + raw.getName() + "." + plain);
        }
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            Map<String, Object> out = raw.isInterface() ? new HashMap<>() : (Map<String, Object>) newInstance(raw);
            for (Map.Entry<String, Object> e : asMap(plain).entrySet()) {
                out.put(e.getKey(), convert(e.getValue(), valueType));
            }
            return out;
        }
        if (Collection.class.isAssignableFrom(raw) || raw.isArray()) {
            Type elementType = raw.isArray() ? componentType(type) : typeArgument(type, 0);
            List<Object> items = new ArrayList<>();
            for (Object item : asList(plain)) items.add(convert(item, elementType));
            // Arrays are filled here, while the real library refuses to convert to arrays and asks
            // for Lists.
            if (raw.isArray()) {
                Object array = Array.newInstance(rawClass(elementType), items.size());
                for (int i = 0; i < items.size(); i++) Array.set(array, i, items.get(i));
                return array;
            }
            if (raw.isInterface()) {
                return Set.class.isAssignableFrom(raw) ? new LinkedHashSet<>(items) : items;
            }
            Collection<Object> out = (Collection<Object>) newInstance(raw);
            out.addAll(items);
            return out;
        }
        // A plain Java object.
        Object bean = newInstance(raw);
        Map<String, Object> map = asMap(plain);
        for (Property p : properties(raw)) {
            // Keys with no writable property are skipped silently; the real library logs a warning
            // for them unless the class is marked @IgnoreExtraProperties.
            if (!p.writable() || !map.containsKey(p.key)) continue;
            p.set(bean, convert(map.get(p.key), p.writeType()));
        }
        return bean;
    }

    /** Plain value as the usual Java types: HashMap, ArrayList for index-keyed nodes, scalars. */
    private static Object toJava(Object plain) {
        if (!(plain instanceof Map)) return plain;
        Map<String, Object> map = asMap(plain);
        if (isArrayLike(map)) {
            List<Object> list = new ArrayList<>();
            for (Object item : asList(plain)) list.add(toJava(item));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), toJava(e.getValue()));
        return out;
    }

    private static boolean isArrayLike(Map<String, Object> map) {
        int max = -1;
        for (String key : map.keySet()) {
            if (!key.matches("0|[1-9][0-9]{0,8}")) return false;
            max = Math.max(max, Integer.parseInt(key));
        }
        return max >= 0 && max < 2 * map.size();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object plain) {
        if (plain instanceof Map) return (Map<String, Object>) plain;
        throw new IllegalArgumentException("Expected a map but got " + plain.getClass().getSimpleName());
    }

    private static List<Object> asList(Object plain) {
        Map<String, Object> map = asMap(plain);
        if (!isArrayLike(map)) throw new IllegalArgumentException("Expected a list but got a map");
        int max = -1;
        for (String key : map.keySet()) max = Math.max(max, Integer.parseInt(key));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i <= max; i++) list.add(map.get(String.valueOf(i)));
        return list;
    }

    private static boolean isIntegral(Double d) {
        return !d.isInfinite() && d == Math.rint(d) && Math.abs(d) < 1e15;
    }

    private static Object newInstance(Class<?> raw) {
        try {
            Constructor<?> c = raw.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + raw.getName() + " needs a no-argument constructor", e);
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) return (Class<?>) type;
        if (type instanceof ParameterizedType) return rawClass(((ParameterizedType) type).getRawType());
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        if (type instanceof WildcardType) return rawClass(((WildcardType) type).getUpperBounds()[0]);
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (index < args.length) return args[index];
        }
        return Object.class;
    }

    private static Type componentType(Type type) {
        if (type instanceof GenericArrayType) return ((GenericArrayType) type).getGenericComponentType();
        Class<?> c = rawClass(type).getComponentType();
        return c == null ? Object.class : c;
    }

    // ---------------------------------------------------------------- bean properties

    private static List<Property> properties(Class<?> type) {
        List<Property> cached = PROPERTIES.get(type);
        if (cached != null) return cached;
        Map<String, Property> byName = new LinkedHashMap<>();
        for (Method m : type.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.isBridge() || m.isSynthetic()
                    || m.getDeclaringClass() == Object.class) continue;
            String name = m.getName();
            if (m.getParameterTypes().length == 0 && m.getReturnType() != void.class) {
                String prop = null;
                if (name.startsWith("get") && name.length() > 3) prop = decapitalize(name.substring(3));
                else if (name.startsWith("is") && name.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                    prop = decapitalize(name.substring(2));
                }
                if (prop != null) {
                    Property p = byName.computeIfAbsent(prop, Property::new);
                    if (p.getter == null) p.getter = m;
                }
            } else if (m.getParameterTypes().length == 1 && name.startsWith("set") && name.length() > 3) {
                Property p = byName.computeIfAbsent(decapitalize(name.substring(3)), Property::new);
                if (p.setter == null) p.setter = m;
            }
        }
        Map<String, Field> fields = new HashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                if (!fields.containsKey(f.getName())) fields.put(f.getName(), f);
            }
        }
        for (Property p : byName.values()) {
            Field f = fields.remove(p.name);
            if (f == null) f = fields.remove("is" + capitalize(p.name));
            p.field = f;
        }
        for (Field f : fields.values()) {
            if (Modifier.isPublic(f.getModifiers())) {
                Property p = new Property(f.getName());
                p.field = f;
                byName.put(f.getName(), p);
            }
        }
        List<Property> result = new ArrayList<>();
        Set<String> keys = new LinkedHashSet<>();
        for (Property p : byName.values()) {
            if (p.isExcluded()) continue;
            p.key = p.keyName();
            if (keys.add(p.key)) result.add(p);
        }
        result = Collections.unmodifiableList(result);
        PROPERTIES.put(type, result);
        return result;
    }

    private static String decapitalize(String s) {
        if (s.length() > 1 && Character.isUpperCase(s.charAt(0)) && Character.isUpperCase(s.charAt(1))) return s;
        return s.substring(0, 1).toLowerCase(Locale.ROOT) + s.substring(1);
    }

    private static String capitalize(String s) {
        return s.substring(0, 1).toUpperCase(Locale.ROOT) + s.substring(1);
    }

    private static final class Property {
        final String name;
        String key;
        Method getter;
        Method setter;
        Field field;

        Property(String name) {
            this.name = name;
        }

        boolean isExcluded() {
            return (getter != null && getter.isAnnotationPresent(Exclude.class))
                    || (setter != null && setter.isAnnotationPresent(Exclude.class))
                    || (field != null && field.isAnnotationPresent(Exclude.class));
        }

        String keyName() {
            PropertyName a = getter != null ? getter.getAnnotation(PropertyName.class) : null;
            if (a == null && setter != null) a = setter.getAnnotation(PropertyName.class);
            if (a == null && field != null) a = field.getAnnotation(PropertyName.class);
            return a != null ? a.value() : name;
        }

        private boolean publicField() {
            return field != null && Modifier.isPublic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers());
        }

        boolean readable() {
            return getter != null || (field != null && Modifier.isPublic(field.getModifiers()));
        }

        boolean writable() {
            return setter != null || publicField();
        }

        Type writeType() {
            return setter != null ? setter.getGenericParameterTypes()[0] : field.getGenericType();
        }

        Object get(Object bean) {
            try {
                return getter != null ? getter.invoke(bean) : field.get(bean);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read property " + name, e);
            }
        }

        void set(Object bean, Object value) {
            try {
                if (setter != null) {
                    if (value == null && setter.getParameterTypes()[0].isPrimitive()) return;
                    setter.invoke(bean, value);
                } else {
                    if (value == null && field.getType().isPrimitive()) return;
                    field.set(bean, value);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot write property " + name, e);
            }
        }
    }
}
