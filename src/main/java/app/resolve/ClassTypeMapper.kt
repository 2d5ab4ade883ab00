package app.resolve

import types.ComputedType
import names.ClassId

interface ClassTypeMapper {
    
    /**
     * Maps a computed type associated with a given class ID.
     *
     * @param classId The ID that maps to computed type
     * @param computedType The computed type to be mapped
     *
     * @return The mapped computed type
     */
    fun mapComputedType(classId: ClassId, computedType: ComputedType): ComputedType
    
    /**
     * Returns the input unchanged for every class ID, for callers that need a mapper but no
     * mapping.
     */
    object IdentityClassTypeMapper : ClassTypeMapper {
        
        override fun mapComputedType(classId: ClassId, computedType: ComputedType): ComputedType {
            return computedType
        }
    }
}
