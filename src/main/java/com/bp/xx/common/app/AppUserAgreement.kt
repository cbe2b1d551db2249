package com.bp.xx.common.app

import com.bp.xx.framework.utils.StoreUtils

/**
 * The user's consent to the user agreement and privacy policy, stored so that it holds on every
 * later start.
 */
object AppUserAgreement {
    private const val KEY_ACCEPTED = "user_agreement_accepted"

    val isUserAgreementAccepted: Boolean
        get() = StoreUtils.getBoolean(KEY_ACCEPTED, false)

    /**
     * Nothing here clears the flag, so consent, once given, holds on every later start.
     */
    fun acceptUserAgreement() {
        StoreUtils.putBoolean(KEY_ACCEPTED, true)
    }
}
