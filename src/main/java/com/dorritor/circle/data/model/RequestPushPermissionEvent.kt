/*
 * Declares an empty marker class whose type alone signals the event.
 */
package com.dorritor.circle.data.model

class RequestPushPermissionEvent
