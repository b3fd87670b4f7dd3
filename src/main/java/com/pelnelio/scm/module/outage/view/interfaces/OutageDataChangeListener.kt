package com.pelnelio.scm.module.outage.view.interfaces

/**
 * Marks a map fragment of the outage screen that follows outage data changes by moving its
 * camera (OutageFragment checks for it before moving the camera to a searched position).
 */
interface OutageDataChangeListener
