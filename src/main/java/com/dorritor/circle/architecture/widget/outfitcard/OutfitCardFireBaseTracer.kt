/*
 * Holds one process-wide current outfit card interaction record and a list of such records, both
 * reset by clear().
 */
package com.dorritor.circle.architecture.widget.outfitcard

class OutfitCardFireBaseTracer private constructor() {
    var outfitCardFireBaseTracer: OutfitCardInteractionModel? = null
    var outfitCardFireBaseTracerList: MutableList<OutfitCardInteractionModel> =
        mutableListOf()

    fun clear() {
        outfitCardFireBaseTracer = null
        outfitCardFireBaseTracerList.clear()
    }

    companion object {
        private var instance: OutfitCardFireBaseTracer? = null

        private val Instance: OutfitCardFireBaseTracer?
            get() {
                if (instance == null) {
                    instance = OutfitCardFireBaseTracer()
                }
                return instance
            }

        /**
         * Returns the shared instance, created on the first call, so every caller sees the same
         * record and list.
         */
        fun newInstance(): OutfitCardFireBaseTracer {
            return Instance!!
        }
    }

}
