/*
 * Holds a user profile as mutable fields with defaults, and derives display values from them: age,
 * a gender label, a pronoun and an icon, a verification description and badge, and a colored level
 * label. Each gender-based method checks gender_private first, so a value of 1 overrides gender in
 * every one of them. getDarenDes and getDarenImage check verification in the same priority order.
 * Methods that return colors or drawables resolve resources through App.instance, so that instance
 * must exist before they are called.
 */
package com.elrimex.elrimex.kotlin.api.response

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.elrimex.elrimex.R
import com.elrimex.elrimex.common.DateUtil
import com.elrimex.elrimex.common.StringUtil
import com.elrimex.elrimex.kotlin.App
import com.elrimex.elrimex.kotlin.single.LoginUser
import com.elrimex.elrimex.util.LoggerUtil

data class User(
    var active: Boolean = true,
    var address: String = "",
    var at_num: String = "",
    var attend_count: Int = 0,
    var avatar: String = "",
    var birthday: String = "",
    var board_count: String = "",
    var city_name: String = "",
    var cityname: String = "",
    var color: String = "",
    var comments: Int = 0,//回复数
    var email: String = "",
    var email_bind: Boolean = false,
    var fans_count: Int = 0,
    var fav_count: Int = 0,//收藏帖子数
    var gather_num: String = "",
    var gender: String = "",//male 男  female女
    var gender_private: Int = -1,//1 表示秘密
    var gold: String = "",
    var group: Group? = null,
    var gid: String = "",
    var high_desc: String = "",
    var high_verify: Int = 0,
    var honour_desc: String = "",
    var honour_verify: Int = 0,
    var info_progress: String = "",
    var is_abnormal: Boolean = false,
    var is_main_id: Boolean = false,
    var is_security: Boolean = true,
    var is_ten_year: Boolean = false,
    var last_login_time: String = "",
    var life_stage: String = "",
    var location: String = "",
    var lou_news_num: String = "",
    var medal_num: String = "",
    var medals: List<Medal>? = null,
    var mobile: String = "",
    var mobile_bind: Boolean = false,
    var old_user_name: String = "",
    var original_avatar: String = "",//原图头像
    var posts: String = "",
    var prestige: String = "",
    var qihoo_bind: Boolean = false,
    var qq_bind: Boolean = false,
    var rate_num: Int = 0,
    var real_verify: Int = 0,
    var reg_time: String = "",
    var search_user_name: String = "",
    var shi_jia_shang_jia: Boolean = false,
    var shi_jia_shang_jia_desc: String = "",
    var sign: String = "",
    var sina_bind: Boolean = false,
    var small_avatar: String = "",
    var threads: Int = 0,
    var todayfans_count: String = "",
    var uid: Long = 0,
    var uid_encrypt: String = "",
    var user_name: String = "",
    var user_type: Int = 0,
    var verify: Int = 0,
    var verify_desc: String = "",
    var verify_new: Int = 0,//11 官方认证   12 官方认证+商户
    var visit_count: String = "",
    var weixin_bind: Boolean = false,
    var zan_num: Int = 0//	点赞数量
) {
    data class Group(
        var category: String = "",
        var gid: Int = 0,
        var name: String = "",
        var picture: String = "",
        var rank: String = "1"
    )

    // Gives the color for the rank prefix in getGrandLevel. Private gender (gender_private 1) or
    // any gender other than "female" or "male" gives color_sex_other.
    private fun getSexColor(): Int {
        val context = App.instance
        return ContextCompat.getColor(context, if (gender_private == 1) R.color.color_sex_other else {
            when (gender) {
                "female" -> R.color.color_female
                "male" -> R.color.color_male
                else -> R.color.color_sex_other
            }
        })
    }

    // Adds operand, which is negative to decrement, and clamps the result at zero. For example,
    // fans_count 1 with operand -3 gives -2, which becomes 0.
    fun changgeFunsCount(operand: Int) {
        fans_count += operand
        if (fans_count < 0) {
            fans_count = 0
        }
    }

    // Takes the birthday as a parameter instead of reading the field. It returns 0 for null input,
    // for a string containing "0002-11-30", and for any exception from parsing or age calculation;
    // the exception is logged.
    fun getAge(birthday: String?): Int {
        birthday ?: return 0
        if (birthday.contains("0002-11-30")) {
            return 0
        }
        return try {
            DateUtil.getAge(DateUtil.parse(birthday))
        } catch (e: Exception) {
            LoggerUtil.error(e)
            0
        }
    }

    // Type 2 skips the age. For other types, a positive age wins and is returned as, for example,
    // "25岁". Next, the gender label is returned unless gender_private is 1. Any other case yields
    // an empty string.
    fun getAgeOrSex(type: Int): String {
        getAge(birthday).let {
            if (it > 0 && type != 2) {
                return "${it}岁"
            }
        }
        if (gender_private != 1) {
            when (gender) {
                "female" -> return "女"
                "male" -> return "男"
            }
        }
        return ""
    }

    // The first matching case wins, in this order: shi_jia_shang_jia, verify_new 12, verify_new
    // 11, high_verify, honour_verify, real_verify. The result is null when none apply. A blank
    // description, or the literal text "null", falls back to the fixed brand label.
    fun getDarenDes(): String? {
        if (shi_jia_shang_jia) {
            return if (shi_jia_shang_jia_desc.isNotBlank() && shi_jia_shang_jia_desc != "null") {
                "官方认证：" + shi_jia_shang_jia_desc
            } else {
                "十佳品牌认证"
            }
        } else if (verify_new == 12) {
            return "官方认证：" + verify_desc + "商户"
        } else if (verify_new == 11) {
            return "官方认证：" + verify_desc
        } else if (high_verify > 0 && high_desc.isNotBlank()) {
            return high_desc.replace("\n", "")
        } else if (honour_verify > 0 && honour_desc.isNotBlank()) {
            return "官方认证：" + honour_desc.replace("\n", "")
        } else if (real_verify > 0) {
            return "实人认证"
        } else {
            return null
        }
    }

    fun getDarenImage(type: Int = 0): Drawable? {
        val context = App.instance
        // Uses the same priority chain as getDarenDes, with one extra check first: type 1 with
        // user_type 1 returns null. Only the real_verify case yields a resource, so any
        // higher-priority verification gives no image.
        val darenImg: Int? = if (type == 1 && user_type == 1) {
            null
        } else if (shi_jia_shang_jia) {
            null
        } else if (verify_new == 12) {
            null
        } else if (verify_new == 11) {
            null
        } else if (high_verify > 0 && high_desc.isNotBlank()) {
            null
        } else if (honour_verify > 0 && honour_desc.isNotBlank()) {
            null
        } else if (real_verify > 0) {
            R.drawable.daren_sm
        } else {
            null
        }
        return if (darenImg != null) {
            ContextCompat.getDrawable(context, darenImg)
        } else {
            null
        }
    }

    fun getGrandLevel(): CharSequence {
        if (group == null) {
            return ""
        } else {
            // Inside with, gid refers to Group.gid (an Int), not the User's String gid.
            with(group!!) {
                if (!((gid == 20) || (gid == 10)) && StringUtil.needShowLevel(
                        group!!.name
                    )
                ) {
                    var grandName =
                        SpannableString("V" + group!!.rank + " " + group!!.name)
                    // Colors only the "V" plus rank prefix. For example, rank "3" and name "Gold"
                    // give "V3 Gold", and the span from 0 to 2 covers "V3".
                    grandName.setSpan(
                        ForegroundColorSpan(getSexColor()),
                        0,
                        group!!.rank.length + 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    return grandName
                } else {
                    // Returns the plain name without the V prefix when gid is 10 or 20, or when
                    // StringUtil.needShowLevel rejects the name.
                    return group!!.name
                }
            }
        }

    }

    fun isForbid(): Boolean {
        // With a null group both comparisons are false, so the result is false.
        if (group?.name == "禁止访问" || group?.gid == 55) {
            return true
        }
        return false
    }

    fun isMe() = LoginUser.isMe(this.uid)


    fun getSexImage(): Drawable? {
        val context = App.instance
        return when {
            gender_private == 1 -> null
            gender == "female" -> ContextCompat.getDrawable(context, R.drawable.girl)
            gender == "male" -> ContextCompat.getDrawable(context, R.drawable.boy)
            else -> null
        }
    }

    fun getSexTA(): String {
        return when {
            gender_private == 1 -> "Ta"
            gender == "female" -> "她"
            gender == "male" -> "他"
            else -> "Ta"
        }
    }


    // Unlike getGrandLevel, this also requires user_type other than 1 and a non-blank group name.
    fun showGrandLevel(): Boolean {
        return (group != null && group!!.gid != 10 && group!!.gid != 20 && user_type != 1 && group!!.name.isNotBlank())
    }
}
