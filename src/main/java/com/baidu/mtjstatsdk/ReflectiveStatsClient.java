/*
 * Adapts an object of a dynamically loaded class to StatsClient by calling its public methods by
 * name through reflection. Each call builds an argument array and a matching parameter-type array,
 * then invokeMethod looks the method up again. On any exception the call logs a warning and sends
 * the same arguments to StatsUploader.instance instead. The constructor accepts only an object
 * whose class name equals one expected string, so each lookup assumes that class's method set.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

import app.strings2.StringDecoder.StringTable;

class ReflectiveStatsClient implements StatsClient {
    private Object target;
    private Class<?> targetClass;
    private StatsUploader fallback = StatsUploader.instance;

    public ReflectiveStatsClient(Object target) {
        if (target == null) {
            // A null target is rejected up front, so every later reflective call has an object to
            // invoke on.
            throw new IllegalArgumentException(StringTable.DAZEzˋˋᵔᵢʿEzPIB());
        }
        Class<?> clazz = target.getClass();
        // Compares the exact runtime class name, so a subclass or a differently named class is
        // rejected even if it has the same methods.
        if (!StringTable.saWuIᐧٴˋʽʿⁱᵢˊˉﾞᴵﹶwojxO().equals(clazz.getName())) {
            throw new IllegalArgumentException(StringTable.DmtlPˉᐧʾˊˑٴˊˏᐧʾٴˉᵎʾⁱᵎיˋDbuwe());
        }
        this.target = target;
        this.targetClass = target.getClass();
    }

    @Override
    public void logJson(Context context, JSONObject data) {
        Object[] args = new Object[] {
                context, data
        };
        Class<?>[] parameterTypes = new Class<?>[] {
                Context.class, JSONObject.class
        };
        try {
            invokeMethod(args, StringTable.wePqZʻˎˆˉᵔـᴵʽʽʽˉᴵᵔˋﹳʻˎⁱⁱᐧᵎـNvOsa(),
                    parameterTypes);
        } catch (Exception e) {
            Logger.logWarn(e);
            // Catches a missing method, an access error, or an exception thrown inside the target
            // (wrapped as InvocationTargetException), and sends each of these to the fallback.
            fallback.report(context, data);
        }
    }

    @Override
    public void logEvent(Context context, String event) {
        Object[] args = new Object[] {
                context, event
        };
        Class<?>[] parameterTypes = new Class<?>[] {
                Context.class, String.class
        };

        try {
            invokeMethod(args, StringTable.RSPKNᴵʻʼˈﾞʽᴵᵎˆᴵnKovY(), parameterTypes);
        } catch (Exception e) {
            Logger.logWarn(e);
            fallback.addTag(context, event);
        }
    }

    @Override
    public void logPageEnd(Context context, String page) {
        Object[] args = new Object[] {
                context, page
        };
        Class<?>[] parameterTypes = new Class<?>[] {
                Context.class, String.class
        };
        try {
            invokeMethod(args, StringTable.hRjBpˑᵔʾᵢˊﾞᵢᐧʻʾⁱﾞᴵיᐧᵎXvuFU(), parameterTypes);
        } catch (Exception e) {
            Logger.logWarn(e);
            fallback.removeTag(context, page);
        }
    }

    @Override
    public void logDuration(Context context, long timestamp) {
        // The long is boxed to Long here, and Method.invoke unboxes it to match the long.class
        // parameter.
        Object[] args = new Object[] {
                context, timestamp
        };
        Class<?>[] parameterTypes = new Class<?>[] {
                Context.class, long.class
        };
        try {
            invokeMethod(args, StringTable.LQdxLʿˈﹳˊٴﹶـˎⁱᵎˈˎיˉﹶˎkrtLA(), parameterTypes);
        } catch (Exception e) {
            Logger.logWarn(e);
            fallback.setTimestamp(context, timestamp);
        }
    }

    @Override
    public boolean isEnabled(Context context) {
        Object[] args = new Object[] {
            context
        };
        Class<?>[] parameterTypes = new Class<?>[] {
            Context.class
        };
        try {
            // The unchecked generic cast means a non-Boolean result throws ClassCastException at
            // this assignment, and a null result throws NullPointerException at booleanValue. Both
            // are caught and answered by the fallback.
            Boolean result = invokeMethod(args, StringTable.zsLPHﾞˋʾʿـᵎᵢˏٴᵎˋᵔˑᴵCIxPH()
                    , parameterTypes);
            return result.booleanValue();
        } catch (Exception e) {
            Logger.logWarn(e);
            return fallback.shouldReport(context);
        }
    }

    @Override
    public boolean isSessionValid(Context context) {
        Object[] args = new Object[] {
            context
        };
        Class<?>[] parameterTypes = new Class<?>[] {
            Context.class
        };
        try {
            Boolean result = invokeMethod(args, StringTable.eaEVBיᵎˈᴵsZZIF()
                    , parameterTypes);
            return result.booleanValue();
        } catch (Exception e) {
            Logger.logWarn(e);
            return fallback.needReport(context);
        }
    }

    /**
     * getMethod matches only public methods, including inherited ones, with exactly these
     * parameter types. Nothing is cached, so each call repeats the lookup.
     */
    @SuppressWarnings("unchecked")
    private <T> T invokeMethod(Object[] args, String name, Class<?>[] parameterTypes)
            throws NoSuchMethodException,
            IllegalAccessException, InvocationTargetException {
        Method method = targetClass.getMethod(name, parameterTypes);
        return (T) method.invoke(target, args);
    }

}
