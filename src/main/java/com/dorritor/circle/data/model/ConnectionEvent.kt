/*
 * An empty class, so an instance carries only its type.
 */
package com.dorritor.circle.data.model

class ConnectionEvent
