/*
 * Shows a remote PDF and offers to save it or send it by mail. initView reads the "url", "title"
 * and "code" extras and builds a NoCrashPdfViewPager that uses this activity as its download
 * listener. Once onSuccess fires, a PDFPagerAdapter named by the URL's last segment is attached
 * and the pager is added to materialPdfLi. The download button asks for permissions and then has
 * the view model save the file, with the outcome arriving in downloadResult. The mail button opens
 * an address dialog whose onConfirm sends the address together with the code.
 */
package com.prironor.sdjk.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import com.prironor.sdjk.R
import com.prironor.sdjk.dialog.BaseDialog
import com.prironor.sdjk.dialog.DialogEventListener
import com.prironor.sdjk.dialog.MailAddressInputDialog
import com.prironor.sdjk.pdf.adapter.PDFPagerAdapter
import com.prironor.sdjk.ui.base.activity.BaseVMActivity
import com.prironor.sdjk.ui.viewmodel.LearningModel
import com.prironor.sdjk.widget.NoCrashPdfViewPager

import es.voghdev.pdfviewpager.library.remote.DownloadFile

import app.util.FileUtils

import app.permission.PermissionCallback
import app.permission.PermissionHelper
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class LearningMaterialPDFActivity: BaseVMActivity<LearningModel>(),DownloadFile.Listener,
    DialogEventListener{
    private var pdfPager: NoCrashPdfViewPager? = null
    /**
     * Set when permission is granted and read again by the downloadResult observer's message.
     */
    private var filePath:String=""
    private var url:String=""
    /**
     * Kept as the saved file name when no "title" extra is passed.
     */
    private var title:String="学习资料"

    override fun getLayoutId(): Int {
        return R.layout.activity_learning_material_pdf_layout
    }

    /**
     * Called when fetching the PDF for display fails.
     */
    override fun onFailure(e: java.lang.Exception) {
        showMessage("学习资料下载异常")
    }

    override  fun createObserver() {
        mViewModel.downloadResult.observe(this, Observer {
            // "1" means saved; any other value is shown as the failure text.
            if (it=="1"){
                showMessage("资料已下载到:"+filePath)
            }else{
                showMessage("下载资料失败:"+it)
            }
        })

        mViewModel.resultMsg.observe(this, Observer {
            showMessage(it)
        })

    }

    override fun onConfirm(dialog: BaseDialog?, event: String?) {
        // event carries the entered address; the `!!` throws when it or the "code" extra is null.
        mViewModel.sendMail(event!!,intent.getStringExtra("code")!!)
    }

    override fun initView(savedInstanceState: Bundle?){
        val title = intent.getStringExtra("title")
        title?.let {
            setToolbarTitle(it)
            this.title=title
        }
        // A missing extra becomes the string "null" through toString, not a Kotlin null.
        url = intent.getStringExtra("url").toString()
        pdfPager = NoCrashPdfViewPager(this, url, this)

        findViewById<FrameLayout>(R.id.downloadFileFl)!!.setOnClickListener{
            PermissionHelper.request(this,object : PermissionCallback {
                override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                    // For a title "A" the path is the download directory followed by "/A.pdf".
                    filePath=FileUtils.getDownloadDirectory() +"/"+this@LearningMaterialPDFActivity.title+".pdf"
                    mViewModel.downloadMaterial(url,filePath)
                }
                override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                    // Settings open only when the denial is permanent; otherwise nothing happens.
                    if (never){
                        PermissionHelper.openSettings(this@LearningMaterialPDFActivity, permissions)
                    }
                }
            }, *PermissionHelper.PERMISSIONS)

        }
        findViewById<FrameLayout>(R.id.sendMailFl)!!.setOnClickListener{
            MailAddressInputDialog.Builder(activityWR.get())
                .setWidth((QMUIDisplayHelper.getScreenWidth(activityWR.get())*0.8).toInt())
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.MailAddressDialogTheme)
                .setListener(this)
                .show()
        }

    }

    override fun onSuccess(path: String?, pdfName: String?) {
        var fileNames= arrayOf<String>()
        var fileName=""
        // For "a/b/c.pdf" the name is "c.pdf"; a URL without "/" leaves the name empty.
        if (url.contains("/")) {
            fileNames = url.split("/".toRegex()).toTypedArray()
            fileName = fileNames[fileNames.size -1]

        }
        val adapter = PDFPagerAdapter(this,fileName)
        pdfPager!!.adapter = adapter
        // The pager fills materialPdfLi in both directions.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        (findViewById<LinearLayout>(R.id.materialPdfLi)!!).addView(pdfPager, params)

    }

    /**
     * Download progress is not shown.
     */
    override fun onProgressUpdate(currentPage: Int, total: Int) {
    }


}
