/*
 * Single-method callback taking an event's tag, action name, parameters and two flags.
 */
package app.analytics;

import java.util.List;

public interface EventCallback {
    void onEvent(
            int tag, String actionName, List<String> params, boolean isForeground, boolean isLogin);
}
