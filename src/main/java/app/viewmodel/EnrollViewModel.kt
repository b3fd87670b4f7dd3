package app.viewmodel

import androidx.lifecycle.ViewModel

/** The view model of the text-to-pay enrolment screen, created when the screen refreshes. */
class EnrollViewModel : ViewModel()
