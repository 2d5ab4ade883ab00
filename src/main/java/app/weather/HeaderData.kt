/*
 * Groups the values for a weather header, and every field, including highest and lowest, is a
 * String.
 */
package app.weather

data class HeaderData(
    val image:String,
    val date:String,
    val updateDate:String,
    val highest:String,
    val lowest:String,
    val weather:String,
    val rainfallRainfallRai:String,
    val humidityHumidity:String,
    val wind:String,
    val unit:String
) {
}
