package com.i56s.ktlib.base

import androidx.lifecycle.ViewModel

/**
 * Base of the pages' view models.
 */
open class LibBaseViewModel : ViewModel()
