/*
 * Fetches outfit-of-the-day data for a location, gender, height and unit, then enriches it inside
 * map: each outfit is linked to its theme group, and the weather timestamps become a display
 * string and calendar fields, so any parse error fails the returned Single.
 */
package com.dorritor.circle.architecture.domain.usecases.ootd

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.OotdDetailResponse
import hd.OotdDetailParameters
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import com.dorritor.circle.architecture.data.repositories.ootd.OotdRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetOotdDetailUseCase(private val ootdRepository: OotdRepository) :
    SingleUseCase<OotdDetailParameters, OotdDetailResponse>(ComputationScheduler()) {

    override fun execute(parameters: OotdDetailParameters): Single<OotdDetailResponse> {
        return ootdRepository.getOotdData(
            parameters.latitude,
            parameters.longitude,
            parameters.gender,
            parameters.height,
            parameters.unit
        ).map {
            it.copy().apply {
                // Each outfit carries the theme and the outfit list of its group
                this.ootd.forEach { theme ->
                    theme.outfits.forEach { outfitRes ->
                        outfitRes.theme = theme.theme
                        outfitRes.outfits = theme.outfits
                    }
                }

                // X reads only the offset hours and ':00' must follow literally, so
                // '2021-05-03T14:30:00+09:00' parses but a '+05:30' offset throws; toLocalDateTime
                // keeps the clock time as sent, giving '2021/05/03 14:30'.
                val localDateTime = OffsetDateTime.parse(
                    this.weather.updated_at, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssX:00")
                ).toLocalDateTime()
                this.updateDate = localDateTime.format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm"))
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val calendar: Calendar = Calendar.getInstance().apply {
                    this.time = sdf.parse(weather.date)
                }
                // Calendar months start at 0, hence the +1: '2021-05-03' yields month '5', day '3'
                // and weekday 2 (Monday, with Sunday being 1).
                this.month = (calendar.get(Calendar.MONTH) + 1).toString()
                this.dataOfMonth = calendar.get(Calendar.DAY_OF_MONTH).toString()
                this.dataOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            }
        }
    }
}
