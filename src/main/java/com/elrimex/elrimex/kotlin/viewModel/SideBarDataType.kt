/*
 * Subclassing TypeToken keeps HomeConfigData as the full type for Gson deserialization.
 */
package com.elrimex.elrimex.kotlin.viewModel

import com.google.gson.reflect.TypeToken
import com.elrimex.elrimex.kotlin.model.HomeConfigData

class SideBarDataType: TypeToken<HomeConfigData>()
