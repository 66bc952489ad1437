package dao;

import android.content.Context;

/**
 * Opens the user's own database; the app asks for it through getEncryptedWritableDb(password).
 */
public class EncryptedOpenHelper extends AppDaoMaster.AppOpenHelper {
    public EncryptedOpenHelper(Context context, String name) {
        super(context, name);
    }
}
