package com.elrimex.elrimex.kotlin.model

//配对的关系
data class CounterpartSchool(
        val partName: String, //对方班内
        var schoolList: MutableList<SchoolList>
)
