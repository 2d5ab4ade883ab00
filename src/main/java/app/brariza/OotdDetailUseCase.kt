/*
 * Loads the OOTD detail for a request and derives display fields from it. The five request fields
 * go unchanged to OotdDataLoader.fetchOotdData. Each emitted response is copied, has theme and
 * outfits pushed down into its nested outfits, and gets a formatted update time plus month, day
 * and weekday taken from its weather block.
 */
package app.brariza

import com.dorritor.circle.architecture.domain.common.SingleUseCase

import app.talbedex.OotdDataLoader

import com.dorritor.circle.data.source.remote.response.OotdDetailResponse

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

class OotdDetailUseCase(private val ootdRepository: OotdDataLoader) :
    SingleUseCase<GetOotdDetailRequest, OotdDetailResponse>() {
    override fun execute(it: GetOotdDetailRequest): Single<OotdDetailResponse> {
        // Loading runs on the SingleUseCase default scheduler.
        return ootdRepository.fetchOotdData(
            it.day, it.gender, it.latitude, it.longitude, it.placeId
        ).map {
            // If updated_at or date does not parse, the exception thrown inside map ends the
            // Single with that error. An updated_at such as 2021-03-04T05:06:07+09:00 is read with
            // X taking +09 and ":00" matched literally. toLocalDateTime keeps that wall time
            // without shifting zones, giving 2021/03/04 05:06.
            it.copy().apply {
                // Copy each OOTD's theme and outfits into its outfits.
                this.ootd.forEach { item ->
                    item.outfits.forEach {
                        it.theme = item.theme
                        it.outfits = item.outfits
                    }
                }
                // Parse to OffsetDatetime, convert to local date time and
                // format it.
                this.updateDate = OffsetDateTime.parse(
                    this.weather.updated_at,
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX:00")
                ).toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"))

                // weather.date is read as yyyy-MM-dd in the default time zone. For 2021-03-04,
                // month is "3" (Calendar.MONTH counts from 0, hence the +1), dataOfMonth is "4"
                // and dataOfWeek is 5, since DAY_OF_WEEK counts Sunday as 1.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val calendar = Calendar.getInstance()
                calendar.time = simpleDateFormat.parse(this.weather.date)
                this.month = (calendar.get(Calendar.MONTH) + 1).toString()
                this.dataOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString()
                this.dataOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

            }
        }
    }

}
