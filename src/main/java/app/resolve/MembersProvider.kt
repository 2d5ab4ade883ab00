package app.resolve

import names.MemberName
import descriptors.ClassDescriptor

/**
 * Lookup of what a class contributes: variable names, functions by name, nested class names and
 * constructors. Every query is keyed by the class descriptor and returns a collection, where an
 * empty collection means nothing is contributed.
 */
interface MembersProvider {
   
    
    /**
     * Returns a collection of names of members contributed to the class with the given descriptor.
     *
     * @param classDescriptor The descriptor of the class for which members are retrieved.
     *
     * @return A collection of names representing the members contributed to the class.
     */
    fun getContributedVariables(classDescriptor: ClassDescriptor): Collection<MemberName>
    
    /**
     * Retrieves the contributed functions for a class with the given descriptor.
     *
     * @param classDescriptor The descriptor of the class for which the contributed functions are to be fetched.
     *
     * @return A collection of contributed functions.
     */
    fun getContributedFunctions(name: MemberName, classDescriptor: ClassDescriptor): Collection<*>
    
    /**
     * Function to get the names of nested classes declared in the specified class.
     *
     * @param classDescriptor The descriptor of the class to fetch nested class names from
     *
     * @return A collection of names of nested classes
     */
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<MemberName>
    
    /**
     * Retrieves the constructors of a class with the given descriptor.
     *
     * @param classDescriptor The descriptor of the class for which the constructors will be retrieved.
     * @return A collection of constructors of the class.
     */
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<*>
    
    /**
     * An object that represents an empty members provider. This can be used when there are no members.
     */
    object EmptyMembersProvider : MembersProvider {
        
        // Every query returns an empty list, whatever the descriptor, so callers can iterate the
        // result directly.
        override fun getContributedVariables(classDescriptor: ClassDescriptor) = emptyList<MemberName>()
        
        // The name argument is ignored here as well.
        override fun getContributedFunctions(name: MemberName, classDescriptor: ClassDescriptor) = emptyList<Any>()
        
        override fun getNestedClassNames(classDescriptor: ClassDescriptor) = emptyList<MemberName>()
        
        override fun getConstructors(classDescriptor: ClassDescriptor) = emptyList<Any>()
    }
}
