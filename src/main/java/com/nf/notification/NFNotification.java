package com.nf.notification;

import com.nf.event.NFEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus: handlers are methods taking one NFEvent, registered by name under an event name.
 */
public class NFNotification {
    private static class Handler {
        final Object target;
        final Method method;

        Handler(Object target, Method method) {
            this.target = target;
            this.method = method;
        }
    }

    private static final Map<String, List<Handler>> mHandlers = new HashMap<String, List<Handler>>();

    /**
     * Registers target's method methodName(NFEvent), private ones included. The same target and
     * method registered again under the same name is kept once.
     */
    public static void Subscribe(String name, Object target, String methodName) {
        Method method;
        try {
            method = target.getClass().getDeclaredMethod(methodName, NFEvent.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
        method.setAccessible(true);
        List<Handler> handlers = mHandlers.get(name);
        if (handlers == null) {
            handlers = new ArrayList<Handler>();
            mHandlers.put(name, handlers);
        }
        for (Handler handler : handlers) {
            if (handler.target == target && handler.method.equals(method)) {
                return;
            }
        }
        handlers.add(new Handler(target, method));
    }

    /**
     * Hands every handler of name a new NFEvent(name, type, args) and returns the last non-null
     * value a handler gave. With no handler it does nothing and returns null.
     */
    public static Object Push(String name, String type, Object... args) {
        List<Handler> handlers = mHandlers.get(name);
        if (handlers == null) {
            return null;
        }
        NFEvent event = new NFEvent(name, type, args);
        Object result = null;
        for (Handler handler : new ArrayList<Handler>(handlers)) {
            try {
                Object value = handler.method.invoke(handler.target, event);
                if (value != null) {
                    result = value;
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }
}
