// Stand-in for PdfViewPager's DownloadFile (es.voghdev.pdfviewpager, not served here): the
// download of a remote PDF and the listener that hears how it went.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
