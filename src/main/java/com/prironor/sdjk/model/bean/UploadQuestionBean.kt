package com.prironor.sdjk.model.bean

/**
 * One collected or wrong question as the server keeps it: the question id and the time it was
 * marked (ms).
 */
class UploadQuestionBean {
    var id: Long = 0
    var timestamp: Long = 0
}
