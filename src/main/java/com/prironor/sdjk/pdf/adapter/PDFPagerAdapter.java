package com.prironor.sdjk.pdf.adapter;

import android.content.Context;

/**
 * The pages of a downloaded learning material: fileName is the file the remote pager saved in the
 * cache directory.
 */
public class PDFPagerAdapter extends es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter {

    public PDFPagerAdapter(Context context, String fileName) {
        super(context, fileName);
    }
}
