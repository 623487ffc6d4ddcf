// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx), not served by the registry.
package com.google.firebase.ktx

object Firebase
