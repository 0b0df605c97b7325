package com.elrimex.elrimex.kotlin.viewModel

import com.elrimex.elrimex.kotlin.api.ApiService
import com.elrimex.elrimex.kotlin.api.RetrofitFactory
import com.elrimex.elrimex.kotlin.api.response.Answer

/**
 * Reads only board_author_uid from the model and converts it to a string for the request.
 */
suspend fun fetchAnswerContentPageInfo(model: EduViewModel): Answer {
    var api: ApiService = RetrofitFactory.getApi();
    // Only the author uid is passed; the other parameters keep their defaults
    return api.getAnswerContentPageInfo(uid = model.board_author_uid.toString())
}
