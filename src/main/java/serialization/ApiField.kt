package serialization

/**
 * The JSON name of a field of an API model: Gson's SerializedName, so the API's Gson reads and
 * writes the field under that name.
 */
typealias ApiField = com.google.gson.annotations.SerializedName
