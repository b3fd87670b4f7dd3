package app.events;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the payload of an app event: the event type followed by its parameters.
 */
public final class CreateEventTask {
    private CreateEventTask() {
    }

    /**
     * Index 0 is always the event type. Null params gives only the type, so 3 gives [3], and 3
     * with ["a"] gives [3, "a"].
     */
    public static List<Object> getStartEventAsObjList(int eventType, List<String> params) {
        List<Object> event = new ArrayList<>();
        event.add(eventType);
        if (params != null) {
            event.addAll(params);
        }
        return event;
    }
}
