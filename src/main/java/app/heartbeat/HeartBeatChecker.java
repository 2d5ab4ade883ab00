/*
 * Supplies the heartbeat task, typed as a PushTokenResult.
 */
package app.heartbeat;

import tasks.PushTokenResult;

public interface HeartBeatChecker {
    PushTokenResult getHeartBeatTask();
}
