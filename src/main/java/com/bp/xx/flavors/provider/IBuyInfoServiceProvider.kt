package com.bp.xx.flavors.provider

/** The buy channel's info as a TheRouter service (com.bp.xx.business.providers). */
interface IBuyInfoServiceProvider
