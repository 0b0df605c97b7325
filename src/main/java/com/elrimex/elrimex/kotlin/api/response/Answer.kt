package com.elrimex.elrimex.kotlin.api.response

import com.elrimex.elrimex.kotlin.base.BaseResult

/**
 * Answer of /u/msgConfig/getAnswerContentPageInfo: a shop's questions with their answers.
 */
data class Answer(val data: AnswerData) : BaseResult() {

    data class AnswerData(val questionList: List<Question>? = null)
}
