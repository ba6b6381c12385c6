/*
 * Wraps either a Class or an object instance, then reads and sets fields, calls methods and builds
 * instances through Java reflection, returning each result wrapped again so calls can be chained.
 * The isClass flag decides whether the target itself or its runtime class is searched. Lookups
 * first try an exact match, then walk the class and its superclasses, and for methods and
 * constructors they fall back to a looser test that boxes primitives and lets a null argument
 * match any parameter. Failures surface as the unchecked ReflectException. createProxy adapts the
 * wrapped target to an interface by forwarding each proxy call through call().
 */
package app.util;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.ralvovan.workout.abs.buttock.CipherUtil.encrypt;

public class Reflector {
   /**
    * Holds a Class when isClass is true and any other object when it is false; every lookup and
    * access reads it according to that flag.
    */
   private final Object target;
   private final boolean isClass;

   private Reflector(Class<?> type) {
      this.target = type;
      this.isClass = true;
   }

   /**
    * Loads and initializes the named class through the given loader and wraps the Class itself, so
    * static members are reached; any failure becomes a ReflectException.
    */
   public static Reflector forName(String name, ClassLoader loader) throws ReflectException {
      return wrapClass(loadClass(name, loader));
   }

   /**
    * Maps each primitive type, void included, to its wrapper class so that assignability checks
    * can compare boxed types. Reference types and null pass through unchanged, e.g. int becomes
    * Integer and String stays String.
    */
   public static Class<?> boxType(Class<?> type) {
      if (type == null)
         return null;

      if (type.isPrimitive()) {
         if (boolean.class == type) {
            return Boolean.class;
         }
         else if (int.class == type) {
            return Integer.class;
         }
         else if (long.class == type) {
            return Long.class;
         }
         else if (short.class == type) {
            return Short.class;
         }
         else if (byte.class == type) {
            return Byte.class;
         }
         else if (double.class == type) {
            return Double.class;
         }
         else if (float.class == type) {
            return Float.class;
         }
         else if (char.class == type) {
            return Character.class;
         }
         else if (void.class == type) {
            return Void.class;
         }
      }

      return type;
   }

   /**
    * Tries public fields first, which include inherited ones, then declared fields of any
    * visibility from the target class up through its superclasses, making a non-public match
    * accessible. If none is found, the first NoSuchFieldException is wrapped and thrown.
    */
   private Field findField(String name) throws ReflectException {
      Class<?> type = this.getTargetClass();

      try {
         return type.getField(name);
      }
      catch (NoSuchFieldException e) {
         do {
            try {
               return makeAccessible(type.getDeclaredField(name));
            }
            catch (NoSuchFieldException notDeclared) {
               type = type.getSuperclass();
            }
         } while (type != null);

         throw new ReflectException(e);
      }
   }

   private static Class<?> loadClass(String name, ClassLoader loader) throws ReflectException {
      try {
         return Class.forName(name, true, loader);
      }
      catch (Exception e) {
         throw new ReflectException(e);
      }
   }

   /**
    * Uses the one-argument Class.forName, which loads through the caller's class loader and
    * initializes the class.
    */
   private static Class<?> classForName(String name) throws ReflectException {
      try {
         return Class.forName(name);
      }
      catch (Exception e) {
         throw new ReflectException(e);
      }
   }

   public static Reflector forClassName(String type) throws ReflectException {
      return wrapClass(classForName(type));
   }

   /**
    * Lower-cases only the first character, so Name becomes name and URL becomes uRL; an empty
    * string stays empty.
    */
   private static String decapitalize(String name) {
      int length = name.length();
      if (length == 0) {
         return "";
      }
      else if (length == 1) {
         return name.toLowerCase();
      }
      else {
         return name.substring(0, 1).toLowerCase() + name.substring(1);
      }
   }

   @Override
   public boolean equals(Object obj) {
      // Equality and hash code depend only on the wrapped target, so wrap(String.class) equals
      // wrapClass(String.class) even though their isClass flags differ.
      return obj instanceof Reflector && this.target.equals(((Reflector)obj).get());
   }

   @Override
   public int hashCode() {
      return this.target.hashCode();
   }

   @Override
   public String toString() {
      return this.target.toString();
   }

   public static Reflector wrap(Object object) {
      return new Reflector(object);
   }

   public static Reflector wrapClass(Class<?> type) {
      return new Reflector(type);
   }

   public Class<?> getTargetClass() {
      // For a wrapped class this returns that class itself rather than Class.class, which is how
      // wrapClass reaches static members.
      return this.isClass ? (Class)this.target : this.target.getClass();
   }

   /**
    * Public members of public classes are returned as they are; anything else gets
    * setAccessible(true) so that later get, set or invoke calls pass access checks. A null member
    * gives null.
    */
   public static <T extends AccessibleObject> T makeAccessible(T member) {
      if (member == null) {
         return null;
      }
      else {
         if (member instanceof Member) {
            Member spf = (Member)member;
            if (Modifier.isPublic(spf.getModifiers()) && Modifier.isPublic(spf.getDeclaringClass().getModifiers())) {
               return member;
            }
         }

         if (!member.isAccessible()) {
            member.setAccessible(true);
         }

         return member;
      }
   }

   private static Object unwrap(Object object) {
      return object instanceof Reflector ? ((Reflector)object).get() : object;
   }

   /**
    * Builds the lookup type array from the arguments' runtime classes, so a primitive parameter
    * can only match after boxing in isCompatible. A null array yields no types and each null
    * element becomes NullArg, e.g. ("a", null) gives [String, NullArg].
    */
   private static Class<?>[] typesOf(Object... values) {
      if (values == null) {
         return new Class[0];
      }
      else {
         Class<?>[] result = new Class[values.length];

         for(int i = 0; i < values.length; ++i) {
            Object value = values[i];
            result[i] = value == null ? Reflector.NullArg.class : value.getClass();
         }

         return result;
      }
   }

   private Reflector(Object target) {
      this.target = target;
      this.isClass = false;
   }

   /**
    * Loose lookup used once the exact one has failed: it scans public methods, inherited ones
    * included, then every declared method from the target class upward, and returns the first one
    * whose name matches and whose parameters pass isCompatible. Which of several compatible
    * overloads wins depends on the order reflection returns them.
    */
   private Method findMethod(String name, Class<?>[] types) throws NoSuchMethodException {
      Class<?> type = this.getTargetClass();
      Method[] methods = type.getMethods();
      Method[] candidates = methods;
      int count = methods.length;

      Method method;
      int i;
      for(i = 0; i < count; ++i) {
         method = candidates[i];
         if (this.matchesMethod(method, name, types)) {
            return method;
         }
      }

      do {
         methods = type.getDeclaredMethods();
         candidates = methods;
         count = methods.length;

         for(i = 0; i < count; ++i) {
            method = candidates[i];
            if (this.matchesMethod(method, name, types)) {
               return method;
            }
         }

         type = type.getSuperclass();
      } while(type != null);

      throw new NoSuchMethodException(encrypt("") + name + encrypt("") + Arrays.toString(types) + encrypt("") + this.getTargetClass() + encrypt(""));
   }

   /**
    * A void method yields a wrapper around the receiver instead of a null result, so chained calls
    * keep acting on the same object. Every exception, including one thrown by the invoked method
    * itself, is wrapped in ReflectException.
    */
   private static Reflector invokeMethod(Method method, Object target, Object... args) throws ReflectException {
      try {
         makeAccessible(method);
         if (method.getReturnType() == Void.TYPE) {
            method.invoke(target, args);
            return wrap(target);
         }
         else {
            return wrap(method.invoke(target, args));
         }
      }
      catch (Exception e) {
         throw new ReflectException(e);
      }
   }

   /**
    * Exact lookup: parameter types must equal the declared ones, so an Integer argument type does
    * not find a method declared with int. Public methods are tried first, then declared ones,
    * walking up the superclasses.
    */
   public Method lookupMethod(String name, Class<?>[] types) throws NoSuchMethodException {
      Class<?> type = this.getTargetClass();

      try {
         return type.getMethod(name, types);
      }
      catch (NoSuchMethodException e) {
         do {
            try {
               return type.getDeclaredMethod(name, types);
            }
            catch (NoSuchMethodException notDeclared) {
               type = type.getSuperclass();
            }
         } while(type != null);

         throw new NoSuchMethodException();
      }
   }

   private boolean matchesMethod(Method method, String name, Class<?>[] types) {
      return method.getName().equals(name) && this.isCompatible(method.getParameterTypes(), types);
   }

   /**
    * Ignores the argument types: any method of that name whose single parameter can hold an
    * Object[] matches.
    */
   private boolean matchesVarargs(Method method, String name, Class<?>[] types) {
      return method.getName().equals(name) && this.isVarargs(method.getParameterTypes());
   }

   private static Reflector newInstance(Constructor<?> constructor, Object... args) throws ReflectException {
      try {
         return wrap(makeAccessible(constructor).newInstance(args));
      }
      catch (Exception e) {
         throw new ReflectException(e);
      }
   }

   /**
    * For a wrapped class the target is the Class object, which Field.get ignores for static
    * fields. Failures are wrapped with the target's class name as the message.
    */
   public Reflector getField(String name) throws ReflectException {
      try {
         Field field = this.findField(name);
         return wrap(field.get(this.target));
      }
      catch (Exception e) {
         throw new ReflectException(this.target.getClass().getName(), e);
      }
   }

   /**
    * The value is unwrapped first, so passing a Reflector stores its target rather than the
    * wrapper; returning this lets setters be chained.
    */
   public Reflector setField(String name, Object value) throws ReflectException {
      try {
         Field field = this.findField(name);
         field.setAccessible(true);
         field.set(this.target, unwrap(value));
         return this;
      }
      catch (Exception e) {
         throw new ReflectException(e);
      }
   }

   /**
    * Unchecked cast to whatever type the caller assigns to; a mismatch shows up as a
    * ClassCastException at the call site, not here.
    */
   public <T> T get() {
      return (T)this.target;
   }

   public <T> T getFieldValue(String name) throws ReflectException {
      return getField(name).get();
   }

   /**
    * Collects fields from the target class upward into a LinkedHashMap, so subclass fields come
    * first and a name already seen in a subclass hides the superclass field of the same name. Each
    * value is read through getField, which resolves the name again.
    */
   public Map<String, Reflector> getFields() {
      Map<String, Reflector> fields = new LinkedHashMap<>();
      Class<?> type = this.getTargetClass();
      do {
         for (Field field : type.getDeclaredFields()) {
            // a wrapped class lists static fields, a wrapped instance lists instance fields
            if (!this.isClass ^ Modifier.isStatic(field.getModifiers())) {
               String name = field.getName();
               if (!fields.containsKey(name)) {
                  fields.put(name, getField(name));
               }
            }
         }
         type = type.getSuperclass();
      } while (type != null);
      return fields;
   }

   public Reflector callNoArgs(String name) throws ReflectException {
      return call(name, new Object[0]);
   }

   /**
    * Tries the exact signature first and falls back to the compatible scan, so call("setCount", 5)
    * reaches a method declared setCount(int): the lookup type is Integer, the exact search fails,
    * and isCompatible boxes int to Integer.
    */
   public Reflector call(String name, Object... args) throws ReflectException {
      Class<?>[] types = typesOf(args);

      try {
         Method method = this.lookupMethod(name, types);
         return invokeMethod(method, this.target, args);
      }
      catch (NoSuchMethodException e) {
         try {
            Method nse = this.findMethod(name, types);
            return invokeMethod(nse, this.target, args);
         }
         catch (NoSuchMethodException e1) {
            throw new ReflectException(e1);
         }
      }
   }

   /**
    * Looser dispatch over the target class's own declared methods only: a compatible match wins at
    * once; otherwise a method with one array-style parameter receives all arguments as a single
    * array; otherwise a no-argument method of that name is called and the arguments are dropped.
    */
   public Reflector callAny(String name, Object... args) throws ReflectException {
      Class<?>[] types = typesOf(args);
      Method[] methods = this.getTargetClass().getDeclaredMethods();
      // 2 = exact match, 1 = single array parameter, 0 = no-argument fallback
      int mode = 0;
      Method bestMatchMethod = null;
      Method[] method = methods;
      int bestMatchStrength = methods.length;

      for(int i = 0; i < bestMatchStrength; ++i) {
         Method method1 = method[i];
         if (this.matchesMethod(method1, name, types)) {
            mode = 2;
            bestMatchMethod = method1;
            break;
         }

         if (this.matchesVarargs(method1, name, types)) {
            bestMatchMethod = method1;
            mode = 1;
         }
         else if (method1.getName().equals(name) && method1.getParameterTypes().length == 0 && mode == 0) {
            bestMatchMethod = method1;
         }
      }

      if (bestMatchMethod == null) {
         throw new ReflectException(encrypt("") + name, new NoSuchMethodException(encrypt("") + name + encrypt("") + Arrays.toString(types) + encrypt("") + this.getTargetClass() + encrypt("")));
      }
      else {
         if (mode == 0) {
            args = new Object[0];
         }

         Object[] newArgs;
         if (mode == 1) {
            // Packs all arguments into one array that fills the single parameter, e.g.
            // callAny("log", "a", 1) invokes log with new Object[]{"a", 1}.
            newArgs = new Object[]{args};
         }
         else {
            newArgs = args;
         }

         return invokeMethod(bestMatchMethod, this.target, newArgs);
      }
   }

   public Reflector create() throws ReflectException {
      return this.createWith(new Object[0]);
   }

   /**
    * Tries a constructor declared with exactly the argument classes, then the first declared
    * constructor that isCompatible accepts; only constructors of the target class itself are
    * considered, not those of superclasses.
    */
   public Reflector createWith(Object... args) throws ReflectException {
      Class<?>[] types = typesOf(args);
      Constructor cons;
      try {
         cons = this.getTargetClass().getDeclaredConstructor(types);
         return newInstance(cons, args);
      }
      catch (NoSuchMethodException e) {
         Constructor[] constructors = this.getTargetClass().getDeclaredConstructors();
         int count = constructors.length;

         for(int i = 0; i < count; ++i) {
            cons = constructors[i];
            if (this.isCompatible(cons.getParameterTypes(), types)) {
               return newInstance(cons, args);
            }
         }

         throw new ReflectException(e);
      }
   }

   /**
    * Each interface call is forwarded by name to call() on the wrapped target, so the target need
    * not implement proxyType, only have methods whose names and argument types fit.
    * Proxy.newProxyInstance requires proxyType to be an interface.
    */
   public <P> P createProxy(final Class<P> proxyType) {
      final boolean isMap = this.target instanceof Map;
      InvocationHandler handler = new InvocationHandler() {
         @Override
         public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            String name = method.getName();

            try {
               // A method with no parameters arrives with args null, which typesOf turns into an
               // empty type array.
               return Reflector.wrap(Reflector.this.target).call(name, args).get();
            }
            catch (ReflectException e) {
               // a wrapped map answers bean-style getters and setters from its entries
               if (isMap) {
                  Map<Object, Object> map = (Map)Reflector.this.target;
                  int args2 = args == null ? 0 : args.length;
                  // With no arguments and a matching prefix, the name minus its first three
                  // characters, decapitalized, is read as a key; the next branch strips two
                  // characters instead, and a one-argument call with the third prefix stores the
                  // argument under that key and returns null.
                  if (args2 == 0 && name.startsWith(encrypt(""))) {
                     return map.get(Reflector.decapitalize(name.substring(3)));
                  }

                  if (args2 == 0 && name.startsWith(encrypt(""))) {
                     return map.get(Reflector.decapitalize(name.substring(2)));
                  }

                  if (args2 == 1 && name.startsWith(encrypt(""))) {
                     map.put(Reflector.decapitalize(name.substring(3)), args[0]);
                     return null;
                  }
               }

               // When the target is not a map or no prefix rule applies, the original
               // ReflectException reaches the proxy's caller unchanged.
               throw e;
            }
         }
      };
      return (P) Proxy.newProxyInstance(proxyType.getClassLoader(), new Class[]{proxyType}, handler);
   }

   /**
    * Parameters match when the counts are equal and each boxed declared type accepts the boxed
    * actual type, while a NullArg entry matches any declared type. For example, declared (Object,
    * long) against actual (String, Long) passes, but against (String, Integer) it fails because
    * Long is not assignable from Integer.
    */
   private boolean isCompatible(Class<?>[] declaredTypes, Class<?>[] actualTypes) {
      if (declaredTypes.length == actualTypes.length) {
         for(int i = 0; i < actualTypes.length; ++i) {
            if (actualTypes[i] != Reflector.NullArg.class && !boxType(declaredTypes[i]).isAssignableFrom(boxType(actualTypes[i]))) {
               return false;
            }
         }

         return true;
      }
      else {
         return false;
      }
   }

   /**
    * True for a single parameter that an Object[] can be assigned to, such as Object[] or Object,
    * but not String[].
    */
   private boolean isVarargs(Class<?>[] paramTypes) {
      return paramTypes.length == 1 && paramTypes[0].isAssignableFrom(Object[].class);
   }

   /**
    * Builds a readable declaration from the modifiers, the return type name, the method name and
    * the parameter type names, joining the parts with fixed strings.
    */
   public static String signature(Method method) {
      StringBuilder builder = new StringBuilder(40);
      builder.append(Modifier.toString(method.getModifiers()));
      builder.append(" ");
      builder.append(method.getReturnType().getName());
      builder.append(" ");
      builder.append(method.getName());
      builder.append(encrypt(""));
      Class[] params = method.getParameterTypes();
      Class[] paramList = params;
      int count = params.length;

      for(int i = 0; i < count; ++i) {
         Class param = paramList[i];
         builder.append(param.getName());
         builder.append(encrypt(""));
      }

      if (params.length > 0) {
         // Drops the last two characters written, which end with the separator appended after the
         // final parameter name; this step is skipped when there are no parameters.
         builder.delete(builder.length() - 2, builder.length());
      }

      builder.append(encrypt(""));
      return builder.toString();
   }

   /**
    * Marker type that stands for a null argument in a type array; its private constructor means it
    * is only ever used as a Class.
    */
   private static class NullArg {
      private NullArg() {
      }
   }
}
