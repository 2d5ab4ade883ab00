/*
 * Captures List<LocationFilter> as a runtime type so that Gson can deserialize the list.
 */
package com.dorritor.circle.data.source

import com.google.gson.reflect.TypeToken
import com.dorritor.circle.data.model.LocationFilter

class OutfitLocationTypeToken : TypeToken<List<LocationFilter>>()
