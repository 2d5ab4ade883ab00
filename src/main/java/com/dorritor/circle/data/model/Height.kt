/*
 * Wraps a height in centimetres; toString gives "" for the value 49 and, for example, "170 cm" for
 * 170.
 */
package com.dorritor.circle.data.model

data class Height(var height: Int) {

    companion object {
        private const val FIRST_ITEM = 49
        private const val TYPE_CM = " cm"
    }

    override fun toString(): String {
        return if (height == FIRST_ITEM) "" else "$height$TYPE_CM"
    }

}
