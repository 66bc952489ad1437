package download;

/**
 * The update dialogs' download callback: startDownload with the kind of file ("1" the question
 * bank, "2" the app), cancelDownload when the dialog is closed.
 */
public interface DownloadController {
   void startDownload(String type);

   void cancelDownload();
}
