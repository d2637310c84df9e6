// Stand-in for Forge's event bus: static @SubscribeEvent methods of registered classes, by priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final Set<Class<?>> registered = new HashSet<>();
    private final List<Method> handlers = new ArrayList<>();

    public void register(Class<?> type) {
        if (!registered.add(type)) return;
        for (Method method : type.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                handlers.add(method);
            }
        }
        // Stable sort: equal priorities keep the order they were registered in.
        handlers.sort(Comparator.comparing(m -> m.getAnnotation(SubscribeEvent.class).priority()));
    }

    // Returns whether the event ended cancelled.
    public boolean post(Event event) {
        // Cancelled events reach later handlers here; Forge skips handlers without
        // receiveCanceled.
        for (Method handler : handlers) {
            if (!handler.getParameterTypes()[0].isInstance(event)) continue;
            try {
                handler.invoke(null, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
