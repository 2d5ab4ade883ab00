/*
 * Registers an anonymous HeartBeatController with no overrides as a component under the
 * HeartBeatController type.
 */
package app.heartbeat;

import components.ComponentFactory;

public abstract class HeartBeatComponents {
    public static ComponentFactory createComponent() {
        return ComponentFactory.fromInstance(new HeartBeatController() {
        }, HeartBeatController.class);
    }
}
