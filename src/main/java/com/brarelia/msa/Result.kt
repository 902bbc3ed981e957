/*
 * Pairs an activity result code with the optional Intent returned alongside it.
 */
package com.brarelia.msa

import android.content.Intent

data class Result (
    val resultCode: Int,
    val data: Intent?
)
