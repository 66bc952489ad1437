/*
 * Shows the user's wrong and collected questions for the current subject and keeps them in step
 * with the cloud. Both lists live in one local table, where each row has separate error and
 * collect flags plus a timestamp for each. Comma-joined id strings built from that table feed the
 * practice screens. A sync menu sets the shared mode field and then starts a merge, backup or
 * restore through the view model. The observers registered in createObserver read mode when
 * results arrive, to decide which flag to rewrite, while clearing goes through a confirm dialog,
 * the view model and the dealState observer.
 */
package com.prironor.sdjk.ui.activity

import android.os.Bundle
import android.text.TextUtils
import app.core.AppSettings
import app.event.RefreshQuestionEvent
import app.ext.launchRequest
import app.util.ActivityNavigator
import app.util.AppUtil
import app.util.Clock
import com.drake.channel.receiveEvent
import com.prironor.sdjk.R
import com.prironor.sdjk.application.SDApplication
import com.prironor.sdjk.databinding.ActivityCollectAndErrorLayoutBinding
import com.prironor.sdjk.dialog.BaseDialog
import com.prironor.sdjk.dialog.DialogLifecycleListener
import com.prironor.sdjk.dialog.GenericDialogListener
import com.prironor.sdjk.dialog.MenuDialog
import com.prironor.sdjk.dialog.MessageDialog
import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao
import com.prironor.sdjk.greendao.CollectOrErrorQuestionModelDao.Properties
import com.prironor.sdjk.model.bean.UploadQuestionBean
import com.prironor.sdjk.ui.base.activity.BaseVmDbActivity
import com.prironor.sdjk.ui.viewmodel.CollectOrErrorModel
import model.CollectOrErrorQuestionModel

/**
 * @description : 错题和收藏题页面
 */
class CollectAndErrorQuestionActivity : BaseVmDbActivity<CollectOrErrorModel, ActivityCollectAndErrorLayoutBinding>() {
    /**
     * Count stored after a cloud sync; loadQuestionIds writes the labels from its query results
     * and does not change these fields.
     */
    var collectCount = 0
    var errorCount = 0
    /**
     * Resolved once on first use from the application's DAO session; it may be null, but most
     * queries below force it with !! and throw if it is.
     */
    val questionDao: CollectOrErrorQuestionModelDao? by lazy { return@lazy SDApplication.application.mDaoSession?.getCollectOrErrorQuestionModelDao() }
    /**
     * Comma-separated ids of collected rows, oldest collect time first, with no trailing comma,
     * e.g. "12,7"; empty when there are none, which practiceCollect treats as nothing to practise.
     */
    var collectIds = ""
    /**
     * Same format as collectIds, for rows flagged as wrong and ordered by the error timestamp.
     */
    var errorIds = ""
    /**
     * "1" means the wrong-question list and any other value means the collected list; showSyncMenu
     * sets it, and the bakResult and questionBeans observers read it when results arrive, so a
     * result is applied to whichever menu was opened last.
     */
    var mode = "1"

    /**
     * Rebuilds both id strings and both count labels from the database for the current subject; it
     * runs at start and on every RefreshQuestionEvent, and it throws if the DAO or the subject
     * value is null.
     */
    private fun loadQuestionIds() {
        collectIds = ""
        errorIds = ""

        // 获取所有收藏的题目id列表
        val collectList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsCollect.eq("1"))
            .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
            .orderAsc(Properties.TimeStampCollect)
            .build().list()
        // Each id is appended with a comma, so ids 12 and 7 give "12,7,", and the next step trims
        // the last character to give "12,7"; an empty list leaves the string empty and skips the
        // trim.
        collectList.forEach {
            collectIds = "${collectIds}${it.questionId},"
        }
        if(collectIds.contains(",")) {
            collectIds = collectIds.substring(0, collectIds.length -1)
        }
        mDatabind.tvCollectCount.text = "共 ${collectList.size} 题"

        // 获取所有错题的id列表
        val errorList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsError.eq("1"))
            .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
            .orderAsc(Properties.TimeStampError)
            .build().list()
        errorList.forEach {
            errorIds = "${errorIds}${it.questionId},"
        }
        if(errorIds.contains(",")) {
            errorIds = errorIds.substring(0, errorIds.length -1)
        }
        mDatabind.tvErrorCount.text = "共 ${errorList.size} 题"

    }

    override fun createObserver() {
        // Any RefreshQuestionEvent reloads both lists from the table.
        receiveEvent<RefreshQuestionEvent> { loadQuestionIds() }

        // 清除本地记录后重新拉取云端题目
        mViewModel.bakResult.observe(this) { ret ->
            if("1" == mode) {
                // 先删除本地错误题
                val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsError.eq("1"))
                    .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                    .build().list()
                // The local list for the mode is emptied here and then downloaded again. The query
                // returns only rows whose flag is "1", so each row is kept with that flag reset to
                // "0" while its other flag and timestamp stay; a question that is both wrong and
                // collected keeps its other state.
                localList.forEach {
                    if("1" == it.questionIsError) {
                        it.questionIsError = "0"
                        questionDao?.update(it)
                    } else {
                        questionDao?.delete(it)
                    }
                }
                // Fetches the server copy of the wrong list once the local flags are cleared; the
                // restore menu entry makes the same call with true instead of false.
                mViewModel.getAppWrongByUser(SDApplication.appViewModelInstance.subjectType.value!!, false)
            } else {
                // 先删除本地收藏题
                val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsCollect.eq("1"))
                    .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                    .build().list()
                // Same reset on the collect flag, leaving error state untouched.
                localList.forEach {
                    if("1" == it.questionIsCollect) {
                        it.questionIsCollect = "0"
                        questionDao?.update(it)
                    } else {
                        questionDao?.delete(it)
                    }
                }
                // Fetches the server copy of the collected list with false, as in the error
                // branch.
                mViewModel.getAppCollectByUser(SDApplication.appViewModelInstance.subjectType.value!!, false)
            }
        }

        // A request error only hides the loading dialog; the message itself is not shown here.
        mViewModel.errorMessage.observe(this) { _ ->
            mViewModel.loadingChange.dismissDialog.postValue(false)
        }

        // Only shows a toast; the local table, labels and id strings are left as they are.
        mViewModel.combineResult.observe(this) { _ ->
            showMessage("上传成功")
        }

        // Only the id string for the current mode is cleared here and rebuilt below; the other
        // list is left as it is. With an empty server list the database is left untouched and only
        // the count for the mode is shown as zero.
        mViewModel.questionBeans.observe(this) { data ->
            if ("1" == mode) errorIds = "" else collectIds = ""

            // Because the database keeps its flags on this path, a later RefreshQuestionEvent
            // rebuilds this mode's id string from those rows again.
            if(data.isEmpty()) {
                if ("1" == mode) {
                    errorCount = 0
                    mDatabind.tvErrorCount.text = "共 $errorCount 题"
                    showMessage("同步成功, 线上未保存任何错题")
                } else {
                    collectCount = 0
                    mDatabind.tvCollectCount.text = "共 $collectCount 题"
                    showMessage("同步成功, 线上未保存任何收藏题")
                }
                return@observe
            }

            // The first block writes each server item into the table. The second runs after it and
            // rebuilds the mode's id string and count from the database. The third shows the
            // failure message.
            mViewModel.launchRequest({
                data.forEach {
                    // Looks up the row by the server id, as a string, within the current subject.
                    // Only the first match is updated, so duplicate rows for one id keep their old
                    // flags.
                    val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionId.eq(it.id.toString()))
                        .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value))
                        .build()?.list()
                    // An existing row gets the mode's flag and the server timestamp and keeps its
                    // other flag. A missing row is inserted flagged only for this mode, with an
                    // empty questionIssue and the current openId as owner.
                    if("1" == mode) {
                        if (localList!!.isNotEmpty()) {
                            localList[0].questionIsError = "1"
                            localList[0].timeStampError = it.timestamp
                            questionDao?.update(localList[0])
                        } else {
                            questionDao!!.insert(CollectOrErrorQuestionModel().apply {
                                questionId = it.id.toString()
                                questionIssue = ""
                                questionIsError = "1"
                                questionIsCollect = "0"
                                questionKm = SDApplication.appViewModelInstance.subjectType.value
                                timeStampError = it.timestamp
                                // A new wrong question gets a collect timestamp of 0; the merge
                                // path later sends a zero timestamp as the current clock value.
                                timeStampCollect = 0
                                userId = AppSettings.getOpenId()
                            })
                        }
                    } else {
                        // Collect mode mirrors the branch above, using the collect flag and
                        // timestamp.
                        if (localList!!.isNotEmpty()) {
                            localList[0].questionIsCollect = "1"
                            localList[0].timeStampCollect = it.timestamp
                            questionDao?.update(localList[0])
                        } else {
                            // The collect insert sets no timeStampError, so that field keeps the
                            // model's default.
                            questionDao!!.insert(CollectOrErrorQuestionModel().apply {
                                questionId = it.id.toString()
                                questionIssue = ""
                                questionIsError = "0"
                                questionIsCollect = "1"
                                timeStampCollect = it.timestamp
                                questionKm = SDApplication.appViewModelInstance.subjectType.value
                                userId = AppSettings.getOpenId()
                            })
                        }
                    }
                }
            }, {
                // This mode's id string was emptied at the start of the observer, so appending
                // here yields exactly the database rows; rows 3 and 9 give "3,9".
                if("1" == mode) {
                    // 重新生成本地错题列表
                    val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsError.eq("1"))
                        .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value))
                        .orderAsc(Properties.TimeStampError)
                        .build().list()
                    localList.forEach {
                        errorIds = "${errorIds}${it.questionId},"
                    }
                    if(errorIds.contains(",")) {
                        errorIds = errorIds.substring(0, errorIds.length -1)
                    }
                    // Unlike loadQuestionIds, this path also stores the count in the field.
                    errorCount = localList.size
                    mDatabind.tvErrorCount.text = "共 $errorCount 题"
                } else {
                    // 重新生成本地收藏题列表
                    val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsCollect.eq("1"))
                        .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                        .orderAsc(Properties.TimeStampCollect)
                        .build().list()
                    localList.forEach {
                        collectIds = "${collectIds}${it.questionId},"
                    }
                    if(collectIds.contains(",")) {
                        collectIds = collectIds.substring(0, collectIds.length -1)
                    }
                    collectCount = localList.size
                    mDatabind.tvCollectCount.text = "共 $collectCount 题"
                }
                // Both success branches end by hiding the loading dialog that the sync menu
                // showed.
                showMessage("同步成功")
                mViewModel.loadingChange.dismissDialog.postValue(false)
            }, {
                // On failure, the id string for the mode stays empty until the next reload.
                showMessage(it.message)
            })
        }

        // 清空题库返回
        mViewModel.dealState.observe(this) { data ->
            if ("4" == data.type) {
                // Type "4" clears the error list locally: rows keep their data and collect flag
                // but lose the error flag, and then the label and errorIds show an empty list.
                val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsError.eq("1"))
                    .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                    .build().list()
                localList.forEach {
                    if("1" == it.questionIsError) {
                        it.questionIsError = "0"
                        questionDao?.update(it)
                    } else {
                        questionDao?.delete(it)
                    }
                }
                showMessage("清空错题完成")
                mDatabind.tvErrorCount.text = "共 0 题"
                errorIds = ""
            }
            // Type "5" does the same for the collect flag; any other type leaves everything
            // unchanged.
            if("5" == data.type) {
                val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsCollect.eq("1"))
                    .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                    .build().list()
                localList.forEach {
                    if("1" == it.questionIsCollect) {
                        it.questionIsCollect = "0"
                        questionDao?.update(it)
                    } else {
                        questionDao?.delete(it)
                    }
                }
                showMessage("清空收藏题完成")
                mDatabind.tvCollectCount.text = "共 0 题"
                collectIds = ""
            }
        }
    }

    /**
     * flag "1" builds the wrong-question menu and any other value builds the collect menu. The
     * items are merge, backup and restore in that order, and the tapped position picks the action.
     * The listener branches on flag, while mode keeps the same value for the result observers.
     */
    fun showSyncMenu(flag: String) {
        mode = flag
        val list = arrayListOf<String>()
        if (flag == "1") {
            list.add("合并本机和云端错误题")
            list.add("备份本机错误题到云端")
            list.add("恢复云端错误题到手机")
        } else {
            list.add("合并本机和云端收藏")
            list.add("备份本机收藏到云端")
            list.add("恢复云端收藏到手机")
        }
        MenuDialog.Builder(activityWR.get())
            .setItems(list)
            .setListener(object : GenericDialogListener<String> {
                override fun onResult(dialog: BaseDialog?, position: Int, string: String) {
                    // 合并本机和云端
                    if (position == 0) {
                        if (flag == "1") {
                            // Merge sends every locally flagged question with its timestamp, even
                            // when the list is empty, after showing a loading dialog.
                            val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsError.eq("1"))
                                .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                                .build().list()
                            val beans = ArrayList<UploadQuestionBean>()
                            localList.forEach {
                                val bean = UploadQuestionBean()
                                // questionId is stored as a string and parsed here, so a
                                // non-numeric id throws NumberFormatException.
                                bean.id = it.questionId.toLong()
                                bean.timestamp = it.timeStampError.toLong()
                                // A stored timestamp of 0, as given to rows inserted without one,
                                // is sent as the time of the tap, from Clock.currentTimeMillis().
                                if (bean.timestamp == 0L) {
                                    bean.timestamp = Clock.currentTimeMillis()
                                }
                                beans.add(bean)
                            }
                            mViewModel.loadingChange.showDialog.postValue("同步错题中…")
                            mViewModel.combineAllWrong(
                                SDApplication.appViewModelInstance.subjectType.value!!,
                                beans.toTypedArray()
                            )
                        } else {
                            // Same merge, built from the collect flag and the collect timestamp.
                            val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsCollect.eq("1"))
                                .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                                .build().list()
                            val beans = ArrayList<UploadQuestionBean>()
                            localList.forEach {
                                val bean = UploadQuestionBean()
                                bean.id = it.questionId.toLong()
                                bean.timestamp = it.timeStampCollect.toLong()
                                if (bean.timestamp == 0L) {
                                    bean.timestamp = Clock.currentTimeMillis()
                                }
                                beans.add(bean)
                            }
                            mViewModel.loadingChange.showDialog.postValue("同步收藏题中…")
                            mViewModel.combineAllCollect(
                                SDApplication.appViewModelInstance.subjectType.value!!,
                                beans.toTypedArray()
                            )
                        }
                    } else if (position == 1) {
                        if (flag == "1") {
                            // 备份本机错误题
                            val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsError.eq("1"))
                                .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                                .build().list()
                            val beans = ArrayList<UploadQuestionBean>()
                            localList.forEach {
                                val bean = UploadQuestionBean()
                                bean.id = it.questionId.toLong()
                                bean.timestamp = it.timeStampError.toLong()
                                if (bean.timestamp == 0L) {
                                    bean.timestamp = Clock.currentTimeMillis()
                                }
                                beans.add(bean)
                            }

                            // Backup is sent only when there is something local; with no rows it
                            // shows a message and no dialog.
                            if (beans.isNotEmpty()) {
                                mViewModel.loadingChange.showDialog.postValue("上传错题中…")
                                mViewModel.bakAppWrongByUser(
                                    SDApplication.appViewModelInstance.subjectType.value!!,
                                    beans.toTypedArray()
                                )
                            } else {
                                showMessage("本地无错题")
                            }
                        } else {
                            // 备份本机收藏题
                            val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsCollect.eq("1"))
                                .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                                .build().list()
                            val beans = ArrayList<UploadQuestionBean>()
                            localList.forEach {
                                val bean = UploadQuestionBean()
                                bean.id = it.questionId.toLong()
                                bean.timestamp = it.timeStampCollect.toLong()
                                if (bean.timestamp == 0L) {
                                    bean.timestamp = Clock.currentTimeMillis()
                                }
                                beans.add(bean)
                            }
                            // Same guard for collected questions: an empty local list only shows a
                            // message.
                            if (beans.isNotEmpty()) {
                                mViewModel.loadingChange.showDialog.postValue("上传收藏题中…")
                                mViewModel.bakAppCollectByUser(
                                    SDApplication.appViewModelInstance.subjectType.value!!,
                                    beans.toTypedArray()
                                )
                            } else {
                                showMessage("本地无收藏题")
                            }
                        }
                    } else if (position == 2) {
                        // 恢复云端题目到本机
                        if (flag == "1") {
                            // Restore first resets the local flag on every row of this list for
                            // the subject, so afterwards the list holds only what the server
                            // returns. The call passes true where the post-backup refresh passes
                            // false.
                            val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsError.eq("1"))
                                .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                                .build().list()
                            localList.forEach {
                                if("1" == it.questionIsError) {
                                    it.questionIsError = "0"
                                    questionDao?.update(it)
                                } else {
                                    questionDao?.delete(it)
                                }
                            }
                            mViewModel.getAppWrongByUser(SDApplication.appViewModelInstance.subjectType.value!!, true)
                        } else {
                            // Same reset and download on the collect flag.
                            val localList = questionDao?.queryBuilder()!!.where(Properties.QuestionIsCollect.eq("1"))
                                .where(Properties.QuestionKm.eq(SDApplication.appViewModelInstance.subjectType.value!!))
                                .build().list()
                            localList.forEach {
                                if("1" == it.questionIsCollect) {
                                    it.questionIsCollect = "0"
                                    questionDao?.update(it)
                                } else {
                                    questionDao?.delete(it)
                                }
                            }
                            mViewModel.getAppCollectByUser(SDApplication.appViewModelInstance.subjectType.value!!, true)
                        }
                    }
                }
            })
            .show()
    }

    /**
     * The click handler is bound before the first load so the layout's actions reach ActionClick,
     * and loadQuestionIds then fills both labels and both id strings from the database.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setToolbarTitle("做错题和收藏题")
        mDatabind.setClick(ActionClick())
        loadQuestionIds()
    }

    override fun getLayoutId(): Int = R.layout.activity_collect_and_error_layout

    /**
     * Click targets bound into the layout; each acts on the outer activity's fields and view
     * model.
     */
    inner class ActionClick {
        fun confirmClearCollect() {
            MessageDialog.Builder(activityWR.get())
                .setMessage("确认要清空收藏题吗?")
                .setTitle(AppUtil.getString(R.string.sys_tip))
                .setNegativeText(AppUtil.getString(R.string.sys_cancel))
                .setPositiveText(AppUtil.getString(R.string.sys_sure))
                .setListener(object : DialogLifecycleListener {
                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }

                    // Only the view model call is made here; the table is changed by the dealState
                    // observer, not by this dialog.
                    override fun onConfirm(dialog: BaseDialog?) {
                        mViewModel.cleanCollectionQuestion()
                    }
                })
                .show()
        }

        fun confirmClearError() {
            MessageDialog.Builder(activityWR.get())
                .setMessage("确认要清空错题吗?")
                .setTitle(AppUtil.getString(R.string.sys_tip))
                .setNegativeText(AppUtil.getString(R.string.sys_cancel))
                .setPositiveText(AppUtil.getString(R.string.sys_sure))
                .setListener(object : DialogLifecycleListener {
                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: BaseDialog?) {
                        mViewModel.cleanErrorQuestion()
                    }
                })
                .show()
        }

        // 收藏题练习
        fun practiceCollect() {
            // collectIds is empty when no collected rows existed at the last load or sync, so
            // nothing is opened.
            if(TextUtils.isEmpty(collectIds)) {
                showMessage("当前无收藏题")
                return
            }
            // The ids value is sent with a leading space before the list, e.g. " 12,7", with type
            // "5" for collected questions and a starting index of 0.
            ActivityNavigator.navigateTo(
                activityWR.get()!!, TrainExerciseActivity::class.java,
                "ids" to " ${collectIds}",
                "type" to "5",
                "index" to 0
            )
        }

        // 错题练习
        fun practiceError() {
            if(TextUtils.isEmpty(errorIds)) {
                showMessage("当前无错题")
                return
            }
            // Same launch with errorIds and type "6".
            ActivityNavigator.navigateTo(
                activityWR.get()!!, TrainExerciseActivity::class.java,
                "ids" to " ${errorIds}",
                "type" to "6",
                "index" to 0
            )
        }

        // 错题同步菜单
        fun showErrorSyncMenu() {
            // "1" selects the wrong-question branch both in showSyncMenu and in mode.
            showSyncMenu("1")
        }

        // 收藏题同步菜单
        fun showCollectSyncMenu() {
            // "2" falls into the collect branch, as any value other than "1" does.
            showSyncMenu("2")
        }
    }
}
