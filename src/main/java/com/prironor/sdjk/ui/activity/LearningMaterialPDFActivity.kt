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
import com.prironor.sdjk.ui.base.activity.BaseActivity
import com.prironor.sdjk.ui.viewmodel.LearningModel
import com.prironor.sdjk.widget.NoCrashPdfViewPager2

import a6.a_2

import app.util.FileUtils

import e6.c_2
import e6.e_2
import e6.i_2

class LearningMaterialPDFActivity: BaseActivity<LearningModel>(),a_2.a_3,
    DialogEventListener{
    private var pdfPager: NoCrashPdfViewPager2? = null
    private var filePath:String=""
    private var url:String=""
    /**
     * Used as the download file name when no "title" extra is given.
     */
    private var title:String="学习资料"

    override fun getLayoutId(): Int {
        return R.layout.activity_learning_material_pdf_layout
    }

    /**
     * Every exception shows the same fixed message. The exception itself is not inspected.
     */
    override fun C(e: java.lang.Exception) {
        showMessage("学习资料下载异常")
    }

    override  fun observeViewModel() {
        viewModel.resultMsg2.observe(this, Observer {
            if (it=="1"){
                showMessage("资料已下载到:"+filePath)
            }else{
                showMessage("下载资料失败:"+it)
            }
        })

        viewModel.resultMsg.observe(this, Observer {
            showMessage(it)
        })

    }

    override fun onEventData(dialog: BaseDialog?, event: String?) {
        // Requires the "code" extra and a non-null event text. If either is missing, the call
        // throws.
        viewModel.sendMail(event!!,intent.getStringExtra("code")!!)
    }

    override fun initViews(bundle: Bundle?){
        val title = intent.getStringExtra("title")
        title?.let {
            setToolbarTitle(it)
            this.title=title
        }
        // A missing "url" extra becomes the string "null", not null.
        url = intent.getStringExtra("url").toString()
        pdfPager = NoCrashPdfViewPager2(this, url, this)

        findViewById<FrameLayout>(R.id.downloadFileFl).setOnClickListener{
            e_2.a(this,object : c_2 {
                override fun b(permissions: List<String>, all: Boolean) {
                    // The path is built only after permission is granted, for example "<download
                    // dir>/学习资料.pdf".
                    filePath=FileUtils.instance.getDownloadDirectory() +"/"+this@LearningMaterialPDFActivity.title+".pdf"
                    viewModel.downloadMaterial(url,filePath)
                }
                // Only a permanent denial leads to the follow-up call. A one-time denial does
                // nothing.
                override fun a(permissions: List<String>, never: Boolean) {
                    if (never){
                        i_2.e(this@LearningMaterialPDFActivity, permissions)
                    }
                }
            }, *e_2.b)

        }
        findViewById<FrameLayout>(R.id.sendMailFl).setOnClickListener{
            MailAddressInputDialog.Builder(getActivityRef().get())
                .setWidth((com.qmuiteam.qmui.util.e_2.j(getActivityRef().get())*0.8).toInt())
                .setGravity(Gravity.CENTER)
                .setAnimStyle(R.style.MailAddressDialogTheme)
                .setListener(this)
                .show()
        }

    }

    /**
     * The adapter receives the last path segment of url, so "a/b/doc.pdf" gives "doc.pdf". A url
     * without "/" gives "". The pager is added to the layout only here.
     */
    override fun onSuccess(path: String?, pdfName: String?) {
        var fileNames= arrayOf<String>()
        var fileName=""
        if (url.contains("/")) {
            fileNames = url.split("/".toRegex()).toTypedArray()
            fileName = fileNames[fileNames.size -1]

        }
        val adapter = PDFPagerAdapter(this,fileName)
        pdfPager!!.adapter = adapter
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        (findViewById<LinearLayout>(R.id.materialPdfLi)).addView(pdfPager, params)

    }

    override fun D(currentPage: Int, total: Int) {
    }


}
