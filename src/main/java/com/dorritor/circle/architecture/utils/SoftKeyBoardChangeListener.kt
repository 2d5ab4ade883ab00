package com.dorritor.circle.architecture.utils

/**
 * Both callbacks take the keyboard height in pixels as measured when the change is noticed.
 */
interface SoftKeyBoardChangeListener {

    /**
     * @param height height of keyboard
     */
    fun keyBoardShow(height: Int)

    /**
     * @param height height of keyboard
     */
    fun keyBoardHide(height: Int)

}
