package app.evcharging

/** Keys the EV screens pass around; EV_ADD is the module key of the add-vehicle screen. */
object EvConstants {
    /**
     * This must equal the module key FragmentClickListener passes to ModuleNavigator.openModule.
     */
    const val EV_ADD = "ADD_EV"
}
