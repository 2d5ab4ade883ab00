/*
 * Declares an empty abstract class with no members or supertypes.
 */
package com.dorritor.circle.architecture.ui.tag

abstract class TagItemActivityModule
