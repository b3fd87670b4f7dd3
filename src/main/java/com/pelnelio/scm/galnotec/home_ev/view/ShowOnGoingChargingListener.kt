package com.pelnelio.scm.galnotec.home_ev.view

/**
 * Marks the host (parent fragment or activity) that shows the ongoing charging session; the
 * bottom sheet screens look it up through BaseBottomSheetFragment.findChargingListener.
 */
interface ShowOnGoingChargingListener
