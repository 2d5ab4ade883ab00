package app.resolve

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.h_2

/**
 * Implementations receive both the owning class and the function descriptor.
 */
interface FunctionFilter {
    
    /**
     * Checks whether a function is allowed for a given class descriptor and function descriptor.
     *
     * @param classDescriptor The class's descriptor
     *
     * @param functionDescriptor The function's descriptor
     *
     * @return True if the function is allowed for the given class and function descriptors; false otherwise
     */
    fun isFunctionAllowed(classDescriptor: ClassDescriptor, functionDescriptor: h_2): Boolean
    
    /**
     * An object that filters out functions that are annotated with [SuppressedAnnotation]
     */
    object NonAnnotatedFunctionFilter : FunctionFilter {
        
        override fun isFunctionAllowed(classDescriptor: ClassDescriptor, functionDescriptor: h_2): Boolean {
            // Allowed exactly when the function lacks SuppressedAnnotation; the class descriptor
            // is not consulted.
            return functionDescriptor.annotations.hasAnnotation(SuppressedAnnotation.fqName()).not()
        }
    }
    
    /**
     * Allows every function, for callers that want no filtering.
     */
    object AllowAllFunctionFilter : FunctionFilter {
        override fun isFunctionAllowed(classDescriptor: ClassDescriptor, functionDescriptor: h_2): Boolean {
            return true
        }
    }
}
