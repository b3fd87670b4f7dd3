package app.immutable

import app.account.UserProfile
import app.account.UtilityAccount
import app.address.ServiceAddressHelper
import com.pelnelio.scm.application.chooser.OptionItem

/**
 * Holds the user's account profiles (set by UserProfileParser from GetUserProfile) and the one
 * picked in the profile sheet. Until one is picked, the first profile is the selected one. The
 * "with all" flag adds the "All Profiles" entry in front of the real ones.
 */
object ProfileManager {

    @JvmField
    val instance: ProfileManager = this

    private val profiles = ArrayList<UserProfile>()

    private var selected: UserProfile? = null

    /** The pseudo-profile that stands for every profile at once. */
    private val allProfiles: UserProfile by lazy {
        // Built once and then compared by identity in setProfiles. It is never added to the
        // profiles list itself.
        UserProfile().apply { setProfileType("All Profiles") }
    }

    /** Replaces the profiles; a selection that is no longer among them is dropped. */
    @JvmStatic
    fun setProfiles(list: ArrayList<UserProfile>) {
        profiles.clear()
        profiles.addAll(list)
        val current = selected
        // The All Profiles entry survives a reload. Any other selection survives only if a profile
        // with the same id is still present, and case counts here, unlike in findProfile.
        if (current != null && current !== allProfiles && profiles.none { it.getProfileId() == current.getProfileId() }) {
            selected = null
        }
    }

    @JvmStatic
    fun getProfiles(): ArrayList<UserProfile> = profiles

    /** The first profile, or null before the profiles are loaded. */
    @JvmStatic
    fun getDefaultProfile(): UserProfile? = profiles.firstOrNull()

    @JvmStatic
    fun getSelectedProfile(): UserProfile? = selected ?: getDefaultProfile()

    @JvmStatic
    fun setSelectedProfile(profile: UserProfile?) {
        // Any profile is accepted, including the All Profiles entry. Null returns the choice to
        // the first profile.
        selected = profile
    }

    @JvmStatic
    fun getUserProfile(): UserProfile? = getSelectedProfile()

    @JvmStatic
    fun getProfile(): UserProfile? = getSelectedProfile()

    @JvmStatic
    fun getActiveProfile(): UserProfile? = getSelectedProfile()

    fun currentProfile(): UserProfile? = getSelectedProfile()

    @JvmStatic
    val currentProfile: UserProfile?
        get() = getSelectedProfile()

    @JvmStatic
    val userProfile: UserProfile?
        @JvmName("userProfileValue") get() = getSelectedProfile()

    val activeProfile: UserProfile?
        @JvmName("activeProfileValue") get() = getSelectedProfile()

    /** The profiles, with the "All Profiles" entry first when withAll is set. */
    private fun profileList(withAll: Boolean): List<UserProfile> =
        if (withAll) listOf(allProfiles) + profiles else profiles

    /** The profiles as options of a chooser. */
    @JvmStatic
    fun getProfileOptions(withAll: Boolean): ArrayList<OptionItem> =
        profileList(withAll).mapTo(ArrayList()) { it.toOptionItem() }

    @JvmStatic
    fun getAllProfiles(withAll: Boolean): ArrayList<OptionItem> = getProfileOptions(withAll)

    /** The profile with this id (case ignored), or null. */
    @JvmStatic
    fun findProfile(profileId: String?, withAll: Boolean): UserProfile? =
        profileList(withAll).firstOrNull { it.getProfileId().equals(profileId ?: "", ignoreCase = true) }

    /** The utility account picked in the app (the selected service address). */
    @JvmStatic
    fun getCurrentAccount(): UtilityAccount? = ServiceAddressHelper.getSelectedAddress()

    @JvmStatic
    fun getSelectedAccount(): UtilityAccount? = getCurrentAccount()

    /** The selected account's address text, or null. */
    fun getAddress(): String? = getCurrentAccount()?.getAddress()

    object Companion {
        @JvmStatic
        fun getDefaultProfile(): UserProfile? = ProfileManager.getDefaultProfile()
    }
}
