/*
 * Has no fields, so an instance carries meaning only through its type.
 */
package com.dorritor.circle.data.model

class ButtonLoginTwitterEvent
