package com.elrimex.elrimex.kotlin.model

/**改个性化cell 名字*/
data class CellName(val name: String)
