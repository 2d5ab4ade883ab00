/*
 * Each label pairs an opening tag with its closing tag, such as <u1> and </u1>.
 */
package com.dorritor.circle.architecture.data.entities

enum class BoldLabel(val labelStart: String, val labelEnd: String) {
    U1("<u1>", "</u1>"),
    U2("<u2>", "</u2>")
}
