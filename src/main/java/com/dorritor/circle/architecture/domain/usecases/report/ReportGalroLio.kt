/*
 * Carries an outfit id and a reason code for reporting.
 */
package com.dorritor.circle.architecture.domain.usecases.report

data class ReportGalroLio(
    val outfitId : Int,
    val reason  : Int
)
