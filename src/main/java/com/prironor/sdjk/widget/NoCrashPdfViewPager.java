package com.prironor.sdjk.widget;

import android.content.Context;
import android.view.MotionEvent;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

/**
 * The remote PDF pager of the learning-material page. A touch the pager can't handle (a pointer
 * index lost during a zoom gesture) is dropped instead of crashing the page.
 */
public class NoCrashPdfViewPager extends RemotePDFViewPager {

    public NoCrashPdfViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context, pdfUrl, listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
