package com.bp.xx.genderSwap.feature.result

// No-op action
val TitleBarOne =   {

}
