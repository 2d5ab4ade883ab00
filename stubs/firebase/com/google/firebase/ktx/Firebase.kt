// Stand-in for firebase-common-ktx's Firebase object: the receiver of the Firebase.<product> extensions.
package com.google.firebase.ktx

object Firebase
