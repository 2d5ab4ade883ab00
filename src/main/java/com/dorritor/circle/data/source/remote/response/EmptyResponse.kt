/*
 * A class with no fields, used as a response type for replies with no data to read.
 */
package com.dorritor.circle.data.source.remote.response

class EmptyResponse
