/*
 * Immutable value types for home configuration covering four fixed cities, each with a title list
 * and six lists of link groups.
 */
package com.elrimex.elrimex.kotlin.model

data class HomeConfigData(
        val chongqing: City,
        val hangzhou: City,
        val jiaxing: City,
        val taizhou: City) {
    data class City(
            val config_title: List<String>,
            val group1: List<Group>,
            val group2: List<Group>,
            val group3: List<Group>,
            val group4: List<Group>,
            val group5: List<Group>,
            val group6: List<Group>)

    /**
     * Both support fields are nullable, so any reader must handle a group that carries neither
     * one.
     */
    data class Group(
            val description: String,
            val link_url: String,
            val logo_url: String,
            val name: String,
            val support: Support?,
            val miniSupport: MiniSupport?)

    /**
     * Support and MiniSupport have identical fields but are distinct types, so one cannot be
     * passed where the other is expected.
     */
    data class Support(
            val android: String,
            val comment: String,
            val ios: String)

    data class MiniSupport(
            val android: String,
            val comment: String,
            val ios: String)
}
